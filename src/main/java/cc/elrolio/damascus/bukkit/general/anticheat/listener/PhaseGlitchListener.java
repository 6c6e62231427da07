package cc.elrolio.damascus.bukkit.general.anticheat.listener;

import cc.elrolio.damascus.bukkit.config.AntiCheatConfig;
import cc.elrolio.damascus.bukkit.general.anticheat.util.AntiCheatUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Stops players from phasing into full blocks: a move or ender pearl teleport that would put the
 * player's feet or body inside an occluding block keeps them where they were, and staff are told.
 * A player who already stands inside a block may still move, so they can get out.
 */
@RequiredArgsConstructor
public class PhaseGlitchListener implements Listener {

    private final Server server;

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        this.check(event.getPlayer(), event);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onTeleport(PlayerTeleportEvent event) {
        // Only pearls can land a player inside a block; command and plugin teleports are trusted.
        if (event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
            this.check(event.getPlayer(), event);
        }
    }

    /**
     * PlayerTeleportEvent extends PlayerMoveEvent, so moves and pearl teleports share this one
     * check.
     */
    private void check(Player player, PlayerMoveEvent event) {
        Location from = event.getFrom();
        Location to = event.getTo();

        // A move with no destination is ignored. Creative and spectator players are never checked.
        if (to == null || player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR
                || !AntiCheatUtil.checks(AntiCheatConfig.PHASE_GLITCH_ENABLED, player)) {
            return;
        }

        // Only a move from open space into a block is stopped. A move that starts inside a block
        // passes, so a stuck player can walk out.
        if (!inBlock(to) || inBlock(from)) {
            return;
        }

        // The event stays uncancelled and its destination becomes the start point, so a refused
        // pearl teleport leaves the player where they threw from.
        event.setTo(from);
        player.sendMessage(CC.chat(AntiCheatConfig.PHASE_GLITCH_MESSAGE));
        AntiCheatUtil.alertStaff(this.server, AntiCheatConfig.PHASE_GLITCH_STAFF_MESSAGE.replace("%player%", player.getName()));
    }

    /**
     * Whether the block at the feet or the one above (the body) is a full opaque block.
     */
    private static boolean inBlock(Location location) {
        // Checks the feet block and the one above it. Feet at y 64.0 check blocks 64 and 65. Glass
        // and slabs are not occluding, so they never count.
        return location.getBlock().getType().isOccluding()
                || location.clone().add(0.0D, 1.0D, 0.0D).getBlock().getType().isOccluding();
    }
}
