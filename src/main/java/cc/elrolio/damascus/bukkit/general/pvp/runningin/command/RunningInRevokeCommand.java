/*
 * Handles "/runningin revoke": it removes the sender's team from the running-in registrations and
 * tells the whole team. Checks run in order: running-in handler, team handler, team cache handler,
 * team membership, then currently running in. The first failure sends its configured message and
 * stops. Only the missing-handler cases are logged. Unlike announce, it does not look at the
 * team's home location.
 */
package cc.elrolio.damascus.bukkit.general.pvp.runningin.command;

import cc.elrolio.damascus.api.runningin.IRunningInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class RunningInRevokeCommand {
    private final IRunningInHandler runningInHandler;
    private final ITeamHandler teamHandler;
    private final Logger logger;

    /**
     * Passed to LogUtility as the argument for the leading {} of each error message.
     */
    public static final String LOG_PREFIX = "[RunningInRevokeCommand]";

    @SubCommand(label = "revoke", parent = "runningin")
    public void executeRevoke(Player sender) {
        if (this.runningInHandler == null) {
            LogUtility.error(
                    logger,
                    "{} IRunningInHandler is null",
                    LOG_PREFIX
            );

            sender.sendMessage(
                    CC.chat(RunningInConfig.RUNNING_IN_HANDLER_REGISTRATION_FAILED)
            );

            return;
        }

        if (this.teamHandler == null) {
            LogUtility.error(
                    this.logger,
                    "{} ITeamHandler is null",
                    LOG_PREFIX
            );

            sender.sendMessage(
                    CC.chat(RunningInConfig.TEAM_HANDLER_REGISTRATION_FAILED)
            );

            return;
        }

        // The cache handler comes from the team handler, so the team handler must be checked
        // first.
        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(
                    this.logger,
                    "{} ITeamCacheHandler is null",
                    LOG_PREFIX
            );

            sender.sendMessage(
                    CC.chat(RunningInConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED)
            );

            return;
        }

        // The team is found by the sender's UUID, and an empty result means the sender is in no
        // team.
        final Optional<TeamWrapper> optionalTeamWrapper = teamCacheHandler.getTeamByMember(sender.getUniqueId());
        if (!optionalTeamWrapper.isPresent()) {
            sender.sendMessage(
                    CC.chat(RunningInConfig.NOT_IN_TEAM)
            );

            return;
        }

        final TeamWrapper teamWrapper = optionalTeamWrapper.get();
        final UUID teamId = teamWrapper.getTeamId();

        // Revoking a team that is not registered only informs the sender and does not call
        // unregisterRunningIn.
        final boolean isRunningIn = this.runningInHandler.isRunningIn(teamId);
        if (!isRunningIn) {
            sender.sendMessage(
                    CC.chat(RunningInConfig.TEAM_NOT_RUNNING_IN)
            );

            return;
        }

        // The team is unregistered first, and then every team member is told through the team
        // wrapper.
        this.runningInHandler.unregisterRunningIn(teamId);
        teamWrapper.sendMessage(
                CC.chat(RunningInConfig.TEAM_NO_LONGER_RUNNING_IN)
        );
    }
}
