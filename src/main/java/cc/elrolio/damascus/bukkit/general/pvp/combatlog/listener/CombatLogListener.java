/*
 * Replaces a player who quits while their combat timer is active with a villager that holds their
 * name, health and armor, and registers a CombatLogger with cloned inventory, armor and max
 * health. When such a villager dies, its normal drops are replaced by the stored items. The owner
 * is then marked as killed and the logger unregistered, which CombatLogDeathbanListener acts on
 * when the owner rejoins. Players in the deathban arena, or carrying the safelogout metadata, quit
 * without a logger.
 */
package cc.elrolio.damascus.bukkit.general.pvp.combatlog.listener;

import cc.elrolio.damascus.api.combatlog.handler.ICombatLogHandler;
import cc.elrolio.damascus.api.combatlog.wrapper.CombatLogger;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

@RequiredArgsConstructor
public class CombatLogListener implements Listener {

    private final DamascusPlugin instance;
    private final ICombatLogHandler combatLogHandler;
    private final ITimerHandler timerHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[CombatLogListener]";

    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent event) {
        final Player player = event.getPlayer();
        if (DeathBanArenaUtility.isArena(player)) {
            return;
        }

        // These null checks come after the arena check, so arena players quit without any log
        // output.
        if (timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        final ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();
        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        timerCacheHandler.getFromCache(TimerConfig.COMBAT_NAME).ifPresent(timer -> {
            // Only players with an active combat timer get a logger.
            if (!timer.hasActiveTimer(player.getUniqueId())) {
                return;
            }

            if (player.hasMetadata("safelogout")) {
                return;
            }

            final Entity entity = player.getWorld().spawnCreature(player.getLocation(), EntityType.VILLAGER);
            final Villager villager = (Villager)entity;
            villager.setMaxHealth(player.getMaxHealth());
            // Health is capped at the villager's new max; a player at 18 of 20 gives a villager at
            // 18 of 20.
            villager.setHealth(Math.min(player.getHealth(), villager.getMaxHealth()));
            // Displayed armor and stored armor are separate clones, so neither shares ItemStack
            // instances with the player's inventory or with each other.
            villager.getEquipment().setArmorContents(cloneItems(player.getInventory().getArmorContents()));
            villager.setCanPickupItems(false);
            villager.setCustomName(player.getName());
            // This metadata tag marks the villager as a logger, and onEntityDeath checks for it.
            villager.setMetadata("combatlogger", new FixedMetadataValue(instance, player.getUniqueId()));

            // Storing the player's max health lets the join listener restore at least that value.
            final CombatLogger combatLogger = new CombatLogger(
                    villager,
                    player.getUniqueId(),
                    cloneItems(player.getInventory().getContents()),
                    cloneItems(player.getInventory().getArmorContents()),
                    player.getMaxHealth()
            );

            combatLogHandler.registerCombatLogger(combatLogger);
        });
    }

    @EventHandler
    public void onEntityDeath(final EntityDeathEvent event) {
        if (!event.getEntityType().equals(EntityType.VILLAGER)) {
            return;
        }

        final Villager villager = (Villager)event.getEntity();
        // The custom name is needed to find the owner, so unnamed villagers are ignored.
        if ((villager.getCustomName() == null) || villager.getCustomName().isEmpty()) {
            return;
        }

        if (!villager.hasMetadata("combatlogger")) {
            return;
        }

        // Looks the owner up by name; only villagers spawned as loggers are considered.
        final OfflinePlayer player = instance.getServer().getOfflinePlayer(villager.getCustomName());
        // Players who have never played cannot own a logger.
        if (!player.hasPlayedBefore()) {
            return;
        }

        final CombatLogger logger = combatLogHandler.getCombatLogger(player.getUniqueId());
        if (logger == null) {
            return;
        }

        // The villager's own drops are discarded, so only the stored items drop.
        event.getDrops().clear();

        // Empty slots, whether null or AIR, are skipped.
        for (final ItemStack itemStack : logger.getContents()) {
            if ((itemStack == null) || itemStack.getType().equals(Material.AIR)) {
                continue;
            }

            villager.getLocation().getWorld().dropItemNaturally(villager.getLocation(), itemStack);
        }

        for (final ItemStack itemStack : logger.getArmorContents()) {
            if ((itemStack == null) || itemStack.getType().equals(Material.AIR)) {
                continue;
            }

            villager.getLocation().getWorld().dropItemNaturally(villager.getLocation(), itemStack);
        }

        // The killed mark is set before the logger is removed, and the join listener checks it
        // before looking for a live logger.
        combatLogHandler.registerKilledLogger(player.getUniqueId());
        combatLogHandler.unregisterCombatLogger(logger);
    }


    /**
     * Returns an array of the same length with a clone of each item; null slots stay null at the
     * same index.
     */
    private ItemStack[] cloneItems(final ItemStack[] items) {
        final ItemStack[] cloned = new ItemStack[items.length];
        for (int index = 0; index < items.length; ++index) {
            final ItemStack item = items[index];
            cloned[index] = item == null ? null : item.clone();
        }

        return cloned;
    }

}
