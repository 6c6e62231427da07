/*
 * Handles the logout command by refusing it while the player has an active combat timer and
 * otherwise starting the logout timer for them. Both timers are looked up in the timer handler's
 * cache by their configured names. The wrapper returned from applying the logout timer is written
 * back into that cache. A missing timer handler, cache handler or logout timer each logs an error,
 * tells the player, and ends the command before any timer is touched.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class LogoutCommand {

    private final DamascusPlugin instance;
    private final ITimerHandler timerHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[LogoutCommand]";

    @Command(
            label = "logout"
    )
    public void execute(Player player) {

        // Checked first because every later step goes through this handler's cache.
        if (timerHandler == null)

        {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return;
        }

        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();

        if (timerCacheHandler == null) {

            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.TIMER_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // When no combat timer is cached at all, the combat check is skipped and logout goes
        // ahead.
        Optional<PlayerTimerWrapper> optional = timerCacheHandler.getFromCache(TimerConfig.COMBAT_NAME);

        UUID uuid = player.getUniqueId();

        // isPresent is tested before get, so an absent combat timer never throws here.
        if (optional.isPresent() && optional.get().hasActiveTimer(uuid)) {
            player.sendMessage(CC.chat(EssentialsConfig.CANNOT_LOGOUT_IN_COMBAT));
            return;
        }

        optional = timerCacheHandler.getFromCache(TimerConfig.LOGOUT_NAME);

        if (!optional.isPresent()) {
            LogUtility.error(logger, "{} Failed to find the Logout timer.", LOG_PREFIX);
            player.sendMessage(CC.chat(EssentialsConfig.LOGOUT_TIMER_NOT_FOUND));
            return;
        }

        PlayerTimerWrapper timerWrapper = optional.get();

        // The wrapper returned by applyTimer replaces the looked-up one, and it is this returned
        // wrapper that gets cached below.
        timerWrapper = timerWrapper.applyTimer(instance, uuid);

        // Without this write the cache would still hold the wrapper from before the timer was
        // applied.
        timerCacheHandler.addToCache(timerWrapper);
    }

}
