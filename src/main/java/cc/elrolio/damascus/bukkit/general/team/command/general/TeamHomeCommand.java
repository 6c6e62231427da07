/*
 * Handles the "team home" subcommand by running a fixed chain of checks and, if all pass, starting
 * the home timer for the player. The dependency guard runs first, then the home timer's presence,
 * team membership, a set home, the starting timer and the ground the player stands on. Each failed
 * check sends its own message and ends the command. When every check passes, applyTimer produces a
 * timer wrapper, which is written back into the timer cache. The team's home location is only
 * checked for presence here and is never read.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class TeamHomeCommand {

    public static final String LOG_PREFIX = "[TeamHomeCommand]";

    /**
     * Supplies the logger for the guard and is passed to applyTimer as the plugin handle.
     */
    DamascusPlugin instance;
    ITeamHandler teamHandler;
    ITimerHandler timerHandler;
    IClaimTeamService claimTeamService;

    /**
     * Returns true at the first missing dependency, after logging it and messaging the player;
     * false only when all five are present. Each handler is checked before its cache-handler
     * getter, so no getter is ever called on a null handler.
     */
    private boolean cannotExecute(Player player) {

        Logger logger = instance.getLogger();

        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (timerHandler == null) {
            LogUtility.error(logger, "{} ITimerHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        if (timerHandler.getTimerCacheHandler() == null) {
            LogUtility.error(logger, "{} ITimerCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TIMER_HANDLER_REGISTRATION_FAILED));
            return true;
        }

        if (claimTeamService == null) {
            LogUtility.error(logger, "{} IClaimTeamService is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.CLAIM_TEAM_SERVICE_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }


    @SubCommand(
            label = "home",
            parent = "team"
    )
    public void execute(
            Player player
    ) {

        // Must come first, because every line below dereferences these handlers without further
        // checks.
        if (this.cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        ITimerCacheHandler timerCacheHandler = timerHandler.getTimerCacheHandler();

        UUID uuid = player.getUniqueId();

        {
            // The home timer is looked up by its configured name before any player checks, since
            // without it there is nothing to apply.
            Optional<PlayerTimerWrapper> timerOptional = timerCacheHandler
                    .getFromCache(TimerConfig.HOME_NAME);

            if (!timerOptional.isPresent()) {
                player.sendMessage(CC.chat("&cThe Home Timer has not been setup."));
                return;
            }

            PlayerTimerWrapper timer = timerOptional.get();

            //making sure there is a team
            Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(uuid);

            if (!optional.isPresent()) {
                player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
                return;
            }

            TeamWrapper team = optional.get();

            //making sure there is a home
            Optional<Location> homeOptional = team.getHomeLocation();

            if (!homeOptional.isPresent()) {
                player.sendMessage(CC.chat(TeamConfig.NO_HOME_SET));
                return;
            }

            //making sure player does not have pvp timer
            Optional<PlayerTimerWrapper> pvpTimer = timerCacheHandler
                    .getFromCache(TimerConfig.STARTING_TIMER_NAME);

            // A starting timer that is not registered counts as no restriction; only a present
            // timer with an active entry for this player blocks the command.
            if (pvpTimer.isPresent() && pvpTimer.get().hasActiveTimer(uuid)) {
                player.sendMessage(CC.chat(TeamConfig.CANNOT_USE_WITH_PVP_TIMER));
                return;
            }

            //making sure the player is not standing in enemy territory
            TeamWrapper at = claimTeamService.getTeamAt(player.getLocation());

            // Enemy land means a claim that is not a safe zone, warzone or wilderness and not the
            // player's own team. Setting HOME_IN_ENEMY_TERRITORY to true skips the whole check.
            // Example: a player in another team's claim with the flag false makes all five
            // conditions true, so the command is refused.
            if (!TimerConfig.HOME_IN_ENEMY_TERRITORY &&
                    !at.isSafeZone() &&
                    !at.isWarzone() &&
                    !at.isWilderness() &&
                    !at.isInTeam(uuid)) {

                player.sendMessage(CC.chat(TeamConfig.CANNOT_HOME_IN_ENEMY_LAND));
                return;
            }

            // The result of applyTimer replaces the local wrapper and is stored back, so the cache
            // holds whatever applyTimer produced for this player.
            timer = timer.applyTimer(this.instance, uuid);

            timerCacheHandler.addToCache(timer);
        }

    }

}
