/*
 * Enforces the freeze state held by the freeze handler through Bukkit event handlers. Frozen
 * players cannot break or place blocks, leave their block column, run most commands, take damage
 * or hurt other players. Staff with damascus.freeze are told when a frozen player quits or joins.
 * Every handler looks the player up by UUID in the handler, so freezing and unfreezing take effect
 * at the next event.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.freeze.listener;

import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class FreezeListener implements Listener {

    private final IFreezeHandler freezeHandler;
    private final Server server;
    private final Logger logger;

    public static final String FREEZE_PERMISSION = "damascus.freeze";
    public static final String LOG_PREFIX = "[FreezeListener]";

    /**
     * With ignoreCancelled, events already cancelled elsewhere skip this handler, so only breaks
     * that would happen are blocked and messaged.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        // A null handler is only logged; the event then proceeds, so nothing is enforced.
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        if (!freezeHandler.isFrozen(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat(StaffModeConfig.CANNOT_BREAK_WHILST_FROZEN));
        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        if (!freezeHandler.isFrozen(player.getUniqueId())) {
            return;
        }

        player.sendMessage(CC.chat(StaffModeConfig.CANNOT_PLACE_WHILST_FROZEN));
        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        if (!freezeHandler.isFrozen(player.getUniqueId())) {
            return;
        }

        // Only changes of horizontal block are undone, so turning the head, moving within a block,
        // jumping and falling stay allowed. For example, going from x=10.2 to x=10.9 keeps block
        // 10 and is allowed, while going to x=11.1 sends the player back.
        if (event.getTo().getBlockX() != event.getFrom().getBlockX() || event.getTo().getBlockZ() != event.getFrom().getBlockZ()) {
            player.teleport(event.getFrom());
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        if (!freezeHandler.isFrozen(player.getUniqueId())) {
            return;
        }

        String command = event.getMessage();
        // Only messages starting with a slash count as commands; anything else passes through.
        if (!command.startsWith("/")) {
            return;
        }

        // Frozen players holding damascus.freeze are exempt from the command block.
        if (player.hasPermission(FREEZE_PERMISSION)) {
            return;
        }

        // Frozen players may still use the messaging commands
        String label = command.split(" ")[0];
        // The label is the text before the first space, compared case-sensitively. "/msg Bob hi"
        // gives "/msg" and passes, while "/MSG Bob" matches nothing and is blocked.
        if (label.equals("/msg") || label.equals("/message") || label.equals("/w") ||
                label.equals("/tpm") || label.equals("/togglepms") || label.equals("/reply") ||
                label.equals("/r")) {
            return;
        }

        event.setCancelled(true);
        player.sendMessage(CC.chat(StaffModeConfig.CANNOT_USE_COMMANDS_WHILST_FROZEN));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        if (!freezeHandler.isFrozen(player.getUniqueId())) {
            return;
        }

        // Every online player with damascus.freeze gets the configured text with %player%
        // replaced. The frozen entry is not removed on quit, so the player is still frozen on
        // rejoining.
        server.getOnlinePlayers().stream()
                .filter(players -> players.hasPermission(FREEZE_PERMISSION))
                .forEach(players -> {
                    players.sendMessage(CC.chat(StaffModeConfig.QUIT_WHILST_FROZEN)
                            .replace("%player%", player.getName()));
                });
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        // Because onQuit leaves the handler entry in place, this fires for players who were frozen
        // before they left.
        if (!freezeHandler.isFrozen(player.getUniqueId())) {
            return;
        }

        server.getOnlinePlayers().stream()
                .filter(players -> players.hasPermission(FREEZE_PERMISSION))
                .forEach(players -> {
                    players.sendMessage(CC.chat(StaffModeConfig.JOIN_WHILST_FROZEN)
                            .replace("%player%", player.getName()));
                });
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        if (freezeHandler == null) {
            LogUtility.error(logger, "{} IFreezeHandler is null", LOG_PREFIX);
            return;
        }

        // Every damage cause to a frozen player is cancelled, including falls, fire and hits from
        // other entities.
        Entity entity = event.getEntity();
        if (!(entity instanceof Player)) {
            return;
        }
        Player player = (Player) entity;
        if (!freezeHandler.isFrozen(player.getUniqueId())) {
            return;
        }

        event.setCancelled(true);
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Only hits where both the attacker and the target are players are handled here.
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) {
            return;
        }
        Player damager = (Player) event.getDamager();
        Player damaged = (Player) event.getEntity();
        // The damager is checked first, so when both players are frozen the attacker gets the
        // cannot-damage-others message.
        if (freezeHandler.isFrozen(damager.getUniqueId())) {
            damager.sendMessage(CC.chat(StaffModeConfig.CANNOT_DAMAGE_OTHERS_WHILST_FROZEN.replace("%player%", damaged.getName())));
            event.setCancelled(true);
        } else if (freezeHandler.isFrozen(damaged.getUniqueId())) {
            // Hitting a frozen player is cancelled, and the attacker is told that this player is
            // frozen.
            damager.sendMessage(CC.chat(StaffModeConfig.CANNOT_DAMAGE_WHILST_FROZEN.replace("%player%", damaged.getName())));
            event.setCancelled(true);
        }
    }
}
