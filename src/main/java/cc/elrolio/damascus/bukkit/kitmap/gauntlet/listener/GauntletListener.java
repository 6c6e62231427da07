package cc.elrolio.damascus.bukkit.kitmap.gauntlet.listener;

import cc.elrolio.damascus.api.gauntlet.GauntletState;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.menu.GauntletSpectateMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Eliminates gauntlet players instead of letting them die, keeps spectators out of the fight,
 * opens the spectate menu from the spectator item and limits the commands used during a round.
 */
@RequiredArgsConstructor
public class GauntletListener implements Listener {

    /**
     * Needs the concrete handler for its snapshot manager, which the interface does not expose.
     */
    private final GauntletHandler gauntletHandler;

    /**
     * HIGHEST runs after the HIGH spectator check, and ignoreCancelled skips hits it already
     * cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        final UUID uniqueId = player.getUniqueId();
        // Spectators take no damage at all.
        if (this.gauntletHandler.isSpectator(uniqueId)) {
            event.setCancelled(true);
            return;
        }

        // Players outside the round are left to other listeners.
        if (!this.gauntletHandler.isAlive(uniqueId)) {
            return;
        }

        // Nobody is hurt before the round starts or after it ended.
        if (this.gauntletHandler.getState() != GauntletState.IN_GAME) {
            event.setCancelled(true);
            return;
        }

        // A blow that would kill eliminates the player instead; they become a spectator.
        if (event.getFinalDamage() >= player.getHealth()) {
            event.setCancelled(true);
            // A killer name is only known for hits by a player or a player's projectile; other
            // damage eliminates with no killer.
            final Player killer = event instanceof EntityDamageByEntityEvent byEntity ? this.getAttacker(byEntity) : null;
            this.gauntletHandler.eliminate(player, killer == null ? null : killer.getName());
        }
    }

    /**
     * HIGH runs before onEntityDamage at HIGHEST for the same hit, so a spectator's blow never
     * reaches the elimination check.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        final Player attacker = this.getAttacker(event);
        // Spectators cannot hit anyone.
        if (attacker != null && this.gauntletHandler.isSpectator(attacker.getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(PlayerDeathEvent event) {
        final Player player = event.getEntity();
        // Only players still alive in the round are handled.
        if (!this.gauntletHandler.isAlive(player.getUniqueId())) {
            return;
        }

        // A death the damage check did not catch still eliminates. The loadout does not drop.
        event.getDrops().clear();
        event.setDroppedExp(0);
        // getKiller is null when no player caused the death, giving an elimination with no killer.
        this.gauntletHandler.eliminate(player, player.getKiller() == null ? null : player.getKiller().getName());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        if (!this.gauntletHandler.isSpectator(player.getUniqueId())) {
            return;
        }

        // Spectators change nothing in the arena.
        event.setCancelled(true);
        // Left clicks and physical actions stay cancelled without opening the menu.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        if (this.isSpectatorItem(event.getItem())) {
            // A new menu is built on each use.
            new GauntletSpectateMenu(this.gauntletHandler).openMenu(player);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        if (this.gauntletHandler.isSpectator(event.getPlayer().getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        if (this.gauntletHandler.isSpectator(event.getPlayer().getUniqueId())) {
            event.setCancelled(true);
        }
    }

    /**
     * Spectators drop and pick up nothing, so their inventory stays as it was given.
     */
    @EventHandler(ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent event) {
        if (this.gauntletHandler.isSpectator(event.getPlayer().getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onPickup(PlayerPickupItemEvent event) {
        if (this.gauntletHandler.isSpectator(event.getPlayer().getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        final Player player = event.getPlayer();
        final UUID uniqueId = player.getUniqueId();
        // Only players inside the arena, alive or spectating, are limited.
        if (!this.gauntletHandler.isAlive(uniqueId) && !this.gauntletHandler.isSpectator(uniqueId)) {
            return;
        }

        final String message = event.getMessage();
        if (!message.startsWith("/")) {
            return;
        }

        // Labels are compared without the slash, so "/gauntlet leave" is checked as "gauntlet".
        final String label = message.substring(1).split(" ")[0];
        if (GauntletConfig.ALLOWED_COMMANDS.stream().anyMatch(label::equalsIgnoreCase)) {
            return;
        }

        event.setCancelled(true);
        player.sendMessage(CC.chat(GauntletConfig.COMMAND_BLOCKED_MESSAGE));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Leaving the server leaves the gauntlet, which restores the player while still online.
        this.gauntletHandler.leave(event.getPlayer());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // A snapshot left over from a round the server stopped during is given back.
        this.gauntletHandler.getSnapshotManager().restorePersisted(event.getPlayer());
    }

    private boolean isSpectatorItem(ItemStack item) {
        // Items without a display name can never match, since the match needs both material and
        // name.
        if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName()) {
            return false;
        }

        // Material and name must both equal the configured ones; another item with the same name
        // does not open the menu.
        return item.getType() == XSeriesUtil.material(GauntletConfig.SPECTATOR_MENU_ITEM_MATERIAL, XMaterial.CLOCK).parseMaterial()
                && item.getItemMeta().getDisplayName().equals(CC.chat(GauntletConfig.SPECTATOR_MENU_ITEM_NAME));
    }

    /**
     * The player behind the hit: the damager itself or the shooter of a projectile.
     */
    private Player getAttacker(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player player) {
            return player;
        }

        if (event.getDamager() instanceof Projectile projectile && projectile.getShooter() instanceof Player player) {
            return player;
        }

        return null;
    }
}
