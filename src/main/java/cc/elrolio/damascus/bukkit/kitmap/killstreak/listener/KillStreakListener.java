/*
 * Hands out kill streak rewards when a player kills another player outside the death-ban arena.
 * After the killer is found, it reads their current streak count from the cached profile. It then
 * asks the kill streak handler for every streak requiring exactly that count and applies each one
 * to the killer. Missing handlers are logged and the event is left alone.
 */
package cc.elrolio.damascus.bukkit.kitmap.killstreak.listener;

import cc.elrolio.damascus.api.killstreak.handler.IKillStreakHandler;
import cc.elrolio.damascus.api.killstreak.wrapper.KillStreak;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.util.DeathBanArenaUtility;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Collection;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

@RequiredArgsConstructor
public class KillStreakListener implements Listener {

    private final IProfileHandler profileHandler;

    private final IKillStreakHandler killStreakHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[KillStreakListener]";

    /**
     * Runs at HIGH priority, after listeners at LOW and NORMAL priority on the same event.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerDeath(PlayerDeathEvent event) {
        // Deaths inside the arena never grant rewards, and no profile lookup happens for them.
        if (DeathBanArenaUtility.isArena(event.getEntity())) return;
        if (this.profileHandler == null) {
            LogUtility.error(this.logger, "{} IProfileHandler is null", LOG_PREFIX);
            return;
        }

        IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();

        if (profileCacheHandler == null) {
            LogUtility.error(this.logger, "{} IProfileCacheHandler is null", LOG_PREFIX);
            return;
        }

        Player killer = event.getEntity().getKiller();

        // getKiller is null when the death was not caused by a player, so environmental deaths are
        // ignored.
        if (killer == null) return;

        // A killer with no cached profile gets nothing. Otherwise the count in the profile at this
        // moment selects the streaks, and each match is applied in list order.
        profileCacheHandler.getFromCache(killer.getUniqueId()).ifPresent(profile -> {
            Collection<KillStreak> killStreaks = killStreakHandler.getKillStreaks(profile.getKillStreak());
            killStreaks.forEach(killStreak -> killStreakHandler.applyKillStreak(killer, killStreak));
        });
    }
}
