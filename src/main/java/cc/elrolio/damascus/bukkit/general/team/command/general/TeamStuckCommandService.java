/*
 * Starts the stuck timer for a player who is outside a safe zone. executeStuck checks the timer
 * handler, its cache handler, the stuck handler and the claim service, and refuses in a safe zone.
 * It looks up the timer named by TimerConfig.STUCK_NAME in the timer cache and records the
 * player's current location with the stuck handler. It then applies the timer for the player's
 * UUID and writes the returned wrapper back into the cache.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;

@AllArgsConstructor @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public class TeamStuckCommandService {

    /**
     * Supplies the logger and is passed to applyTimer; it is not null-checked, so cannotExecute
     * needs it set before any other check can log.
     */
    DamascusPlugin instance;

    IClaimTeamService claimTeamService;

    ITimerHandler timerHandler;

    IStuckHandler stuckHandler;

    public static final String LOG_PREFIX = "[TeamStuckCommand]";

    /**
     * Checks stop at the first missing dependency, logging it and sending the player a
     * registration-failure message.
     */
    private boolean cannotExecute(Player player) {
        Logger logger = instance.getLogger();

        if (timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TimerConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        if (timerHandler.getTimerCacheHandler() == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TimerConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        if (stuckHandler == null) {
            LogUtility.error(logger, "{} IStuckHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TimerConfig.STUCK_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        if (claimTeamService == null) {
            LogUtility.error(logger, "{}, IClaimTeamService is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILED));
            return true;
        }


        return false;
    }

    public void executeStuck(Player player) {
        if (cannotExecute(player)) return;
        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();

        // Checked before the timer lookup, so a player in a safe zone is refused even when no
        // stuck timer exists.
        if (claimTeamService.getTeamAt(player).isSafeZone()) {
            player.sendMessage(CC.chat("&cYou cannot use this command in a safe zone."));
            return;
        }

        // The timer is looked up by its configured name, not by player; the player's UUID only
        // comes in at applyTimer.
        Optional<PlayerTimerWrapper> optionalTimer = timerCacheHandler.getFromCache(TimerConfig.STUCK_NAME);

        if (!optionalTimer.isPresent()) {
            player.sendMessage(CC.chat("&cStuck Timer has not been setup."));
            return;
        }

        PlayerTimerWrapper timer = optionalTimer.get();

        UUID uuid = player.getUniqueId();

        // The location is recorded before the timer is applied, and cloned so the stuck handler
        // keeps its own copy of where the player stood.
        stuckHandler.registerStuckLocation(uuid, player.getLocation().clone());

        // applyTimer returns the wrapper to keep; reassigning and re-adding leaves the cache
        // holding that returned object.
        timer = timer.applyTimer(instance, uuid);

        timerCacheHandler.addToCache(timer);
    }

}
