/*
 * Handles pvp enable, which clears the calling player's entry in the timer named by
 * TimerConfig.STARTING_TIMER_NAME. The timer is read from the cache. Both its active and paused
 * records for the player's UUID are removed, and the resulting wrapper is stored back under the
 * same cache handler.
 */
package cc.elrolio.damascus.bukkit.general.timer.command.pvp;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class PVPEnableCommand {

    private final ITimerHandler timerHandler;
    private final Logger logger;
    public static final String LOG_PREFIX = "[PVPEnableCommand]";

    @SubCommand(label = "enable", parent = "pvp")
    public void execute(Player player) {
        ITimerCacheHandler cacheHandler = timerHandler.getTimerCacheHandler();

        // A missing cache handler is only logged, and the player gets no reply on this path.
        if (cacheHandler == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            return;
        }

        Optional<PlayerTimerWrapper> timerOptional = cacheHandler.getFromCache(TimerConfig.STARTING_TIMER_NAME);

        if (!timerOptional.isPresent()) {
            LogUtility.error(logger, "{} Timer with name {} not found in cache", LOG_PREFIX, TimerConfig.STARTING_TIMER_NAME);
            player.sendMessage(CC.chat(TimerConfig.TIMER_NOT_FOUND));
            return;
        }

        PlayerTimerWrapper timerWrapper = timerOptional.get();
        UUID uuid = player.getUniqueId();

        // A player counts as having the timer if it is either running or paused. The command is
        // refused only when both checks fail.
        if (!timerWrapper.hasActiveTimer(uuid) && !timerWrapper.hasTimerPaused(uuid)) {
            player.sendMessage(CC.chat(TimerConfig.YOU_DO_NOT_HAVE_PVP_TIMER));
            return;
        }

        // Both records are cleared because either one alone passes the check above. The wrapper
        // returned by the chained calls is the one written back to the cache.
        timerWrapper = timerWrapper
                .removeTimerActive(uuid)
                .removeTimerPause(uuid);

        cacheHandler.addToCache(timerWrapper);
        player.sendMessage(CC.chat(TimerConfig.PVP_TIMER_REMOVED));
    }

}
