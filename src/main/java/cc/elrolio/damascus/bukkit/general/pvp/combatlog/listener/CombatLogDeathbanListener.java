/*
 * Settles a player's combat logger when they join. If the logger was killed while they were away,
 * it clears their inventory, teleports them to the first world's spawn and removes them from the
 * combat timer. Unless they hold the bypass permission, it then adds a deathban built from their
 * rank's wrapper and either sends them into a ready deathban arena or kicks them. If the logger is
 * still registered, the villager's health is carried over to the player, the villager is removed
 * and the logger is unregistered. A missing timer or deathban handler, or a missing cache, stops
 * all of this and logs an error.
 */
package cc.elrolio.damascus.bukkit.general.pvp.combatlog.listener;

import cc.elrolio.damascus.api.combatlog.handler.ICombatLogHandler;
import cc.elrolio.damascus.api.combatlog.wrapper.CombatLogger;
import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.deathban.wrapper.DeathbanWrapper;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

@RequiredArgsConstructor
public class CombatLogDeathbanListener implements Listener {

    private final DamascusPlugin instance;
    private final ICombatLogHandler combatLogHandler;
    private final IDeathBanHandler deathBanHandler;
    private final ITimerHandler timerHandler;
    private final IRankHandler rankHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[CombatLogDeathbanListener]";

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent event) {
        // These four checks run before anything else, so a missing handler or cache skips both the
        // killed-logger path and the live-logger path.
        if (timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            return;
        }

        final ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();
        if (timerCacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        if (deathBanHandler == null) {
            LogUtility.error(logger, "{} IDeathBanHandler is null", LOG_PREFIX);
            return;
        }

        final IDeathBanCacheHandler deathBanCacheHandler = deathBanHandler.getDeathBanCacheHandler();
        if (deathBanCacheHandler == null) {
            LogUtility.error(logger, "{} IDeathBanCacheHandler is null", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();
        final UUID uuid = player.getUniqueId();
        if (combatLogHandler.hasKilledLogger(uuid)) {
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);
            player.teleport(instance.getServer().getWorlds().get(0).getSpawnLocation());

            timerCacheHandler.getFromCache(TimerConfig.COMBAT_NAME).ifPresent(timer -> {
                // removeTimerActive and removeTimerPause yield the updated timer, and it has to be
                // put back into the cache for the change to take effect.
                timer = timer.removeTimerActive(uuid).removeTimerPause(uuid);
                timerCacheHandler.addToCache(timer);
            });

            // The killed mark is cleared before the bypass check, so a bypassing player is not
            // wiped again on the next join.
            combatLogHandler.unregisterKilledLogger(player.getUniqueId());

            if (player.hasPermission("damascus.deathbans.bypass")) {
                return;
            }

            // If the player's rank has no deathban wrapper, no deathban is applied.
            final Optional<DeathbanWrapper> optional = deathBanCacheHandler.getByRankName(rankHandler.getRankName(player));
            if (!optional.isPresent()) {
                return;
            }

            DeathbanWrapper deathBan = optional.get();
            // Duration is in milliseconds here: a duration of 3,600,000 gives an expiry one hour
            // from now.
            final long expiresAt = System.currentTimeMillis() + deathBan.getDuration();

            // The updated wrapper must be re-cached for the new entry to persist in the cache.
            deathBan = deathBan.addDeathbannedPlayer(player.getUniqueId(), expiresAt);
            deathBanCacheHandler.addToCache(deathBan);

            handleKick(player, deathBan);
            return;
        }

        if (!combatLogHandler.hasCombatLogger(player)) {
            return;
        }

        final CombatLogger logger = combatLogHandler.getCombatLogger(player.getUniqueId());
        if (logger == null) {
            return;
        }

        // The cast relies on the combat entity being the villager that CombatLogListener spawned.
        final Villager villager = (Villager)logger.getCombatEntity();

        // Health is read from the villager before it is removed.
        applyCombatLoggerHealth(player, logger, villager);
        villager.remove();

        combatLogHandler.unregisterCombatLogger(logger);
    }

    private void applyCombatLoggerHealth(final Player player, final CombatLogger logger, final Villager villager) {
        // A dead villager leaves the player's health and max health unchanged.
        if (villager.isDead()) {
            return;
        }

        // The larger of the two maxima wins. For example, a player max of 20, a logger max of 30
        // and villager health of 25 give max 30 and health 25, with health clamped to between 0
        // and the max.
        final double maxHealth = Math.max(player.getMaxHealth(), logger.getMaxHealth());
        player.setMaxHealth(maxHealth);
        player.setHealth(Math.max(0D, Math.min(villager.getHealth(), maxHealth)));
    }

    private void handleKick(final Player player, final DeathbanWrapper deathban) {
        final Optional<IDeathBanArenaHandler> arena = instance.getDamascusAPI().maybe(IDeathBanArenaHandler.class);
        // Only the arena path saves the deathban to the database here; otherwise the player is
        // kicked with the remaining time.
        if (arena.isPresent() && arena.get().isReady()) {
            deathBanHandler.saveToDatabase(deathban);

            arena.get().startDeathban(player);
            arena.get().enter(player);
            return;
        }

        final long remaining = deathban.getRemaining(player.getUniqueId());
        player.kickPlayer(ChatColor.RED + "Deathbanned for " + DurationUtils.getRemaining(remaining, true, false));
    }

}
