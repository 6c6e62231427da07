package cc.elrolio.damascus.bukkit.hcf.deathban.arena.listener;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Moves deathbanned players into the arena, counts arena kills, keeps participants inside and
 * limits what they may do there.
 */
@RequiredArgsConstructor
public class DeathBanArenaListener implements Listener {

    private final DamascusPlugin instance;
    private final IDeathBanArenaHandler arenaHandler;

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Runs after the deathban listener stripped old arena gear at LOWEST. A deathbanned player
        // gets a progress record and is sent into the arena; a participant whose deathban ended
        // is revived by enter.
        Player player = event.getPlayer();
        UUID uniqueId = player.getUniqueId();
        // Players who are neither deathbanned nor arena participants join normally.
        if (!this.arenaHandler.isDeathBanned(uniqueId) && !this.arenaHandler.isParticipant(uniqueId)) {
            return;
        }

        this.arenaHandler.startDeathban(player);
        this.arenaHandler.enter(player);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player victim = event.getEntity();
        // Deaths outside the arena world keep their drops and experience.
        if (!this.arenaHandler.isArenaWorld(victim.getWorld())) {
            return;
        }

        // Arena gear is handed out again on respawn, so nothing drops in the arena.
        event.getDrops().clear();
        event.setDroppedExp(0);
        // getKiller is null when no player made the kill; handleKill receives it as it is.
        this.arenaHandler.handleKill(victim.getKiller(), victim);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        UUID uniqueId = player.getUniqueId();
        // Non-participants respawn wherever the server would normally send them.
        if (!this.arenaHandler.isParticipant(uniqueId)) {
            return;
        }

        event.setRespawnLocation(this.arenaHandler.getRespawnLocation(uniqueId));
        // The player is only alive again after the event, so the arena gear is given a tick later.
        // A participant whose deathban has ended is revived by the handler's own tick.
        if (this.arenaHandler.isDeathBanned(uniqueId)) {
            // runTask runs the lambda on the main thread on a later tick, after the respawn has
            // completed.
            this.instance.getServer().getScheduler().runTask(this.instance, () -> this.arenaHandler.enter(player));
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        Player player = event.getPlayer();
        UUID uniqueId = player.getUniqueId();
        // Only teleports from the arena world to a different world go on to the checks. Moves
        // inside the arena, moves into it and teleports with no destination pass.
        if (event.getTo() == null || !this.arenaHandler.isArenaWorld(event.getFrom().getWorld())
                || this.arenaHandler.isArenaWorld(event.getTo().getWorld())) {
            return;
        }

        // Only the handler's own revive teleport may take a deathbanned participant out of the
        // arena world.
        if (!this.arenaHandler.isParticipant(uniqueId) || !this.arenaHandler.isDeathBanned(uniqueId)
                || this.arenaHandler.isLeaving(uniqueId)) {
            return;
        }

        // Cancelling keeps the player in the arena world.
        event.setCancelled(true);
        player.sendMessage(CC.chat(DeathBanArenaConfig.RESTRICTED));
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        // Commands from anyone who is not restricted pass unchecked.
        if (!this.isRestricted(player)) {
            return;
        }

        String message = event.getMessage();
        // Messages without a leading slash are let through.
        if (!message.startsWith("/")) {
            return;
        }

        // Labels are compared without the slash, so "/msg Steve hi" is checked as "msg".
        String label = message.substring(1).split(" ")[0];
        // The match ignores case, so "/MSG" passes when "msg" is allowed. A namespaced label such
        // as "plugin:msg" does not equal "msg" and is blocked.
        if (DeathBanArenaConfig.ALLOWED_COMMANDS.stream().anyMatch(label::equalsIgnoreCase)) {
            return;
        }

        event.setCancelled(true);
        player.sendMessage(CC.chat(DeathBanArenaConfig.RESTRICTED));
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        if (!this.isRestricted(event.getPlayer())) {
            return;
        }

        // Restricted players may not break blocks at all.
        event.setCancelled(true);
        event.getPlayer().sendMessage(CC.chat(DeathBanArenaConfig.RESTRICTED));
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        if (!this.isRestricted(event.getPlayer())) {
            return;
        }

        // Restricted players may not place blocks at all.
        event.setCancelled(true);
        event.getPlayer().sendMessage(CC.chat(DeathBanArenaConfig.RESTRICTED));
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Only right clicks on a block whose state is a sign are considered.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null
                || !(event.getClickedBlock().getState() instanceof Sign sign)) {
            return;
        }

        Player player = event.getPlayer();
        // Signs outside the arena world are ignored, even when they carry the revival text.
        if (!this.arenaHandler.isArenaWorld(player.getWorld())) {
            return;
        }

        // Any line of the sign may carry the revival text; colours are ignored on both sides.
        String revivalLine = ChatColor.stripColor(CC.chat(DeathBanArenaConfig.REVIVAL_SIGN_LINE));
        for (String line : sign.getLines()) {
            if (line != null && ChatColor.stripColor(line).equalsIgnoreCase(revivalLine)) {
                // The first matching line uses one life and returns, so one click never uses more
                // than one life.
                event.setCancelled(true);
                DeathBanArenaUtility.useLife(this.arenaHandler, player);
                return;
            }
        }
    }

    /**
     * Only deathbanned participants standing in the arena world are limited.
     */
    private boolean isRestricted(Player player) {
        UUID uniqueId = player.getUniqueId();
        // All three conditions must hold. A participant whose deathban has ended may act freely
        // even inside the arena world.
        return this.arenaHandler.isArenaWorld(player.getWorld()) && this.arenaHandler.isParticipant(uniqueId)
                && this.arenaHandler.isDeathBanned(uniqueId);
    }
}
