/*
 * Handles "/runningin announce": it finds the sender's team and marks it as running in, then tells
 * the whole team. The checks run in a fixed order: team handler, team cache handler, team
 * membership, not already running in, then home set. The first failing check sends its configured
 * message and stops. Only the missing-handler cases are also logged.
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
public class RunningInAnnounceCommand {
    private final IRunningInHandler runningInHandler;
    private final ITeamHandler teamHandler;
    private final Logger logger;

    /**
     * Passed to LogUtility as the argument for the leading {} of each error message.
     */
    public static final String LOG_PREFIX = "[RunningInAnnounceCommand]";

    @SubCommand(label = "announce", parent = "runningin")
    public void executeAnnounce(Player sender) {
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

        // An empty Optional means the sender belongs to no team.
        final Optional<TeamWrapper> optionalTeamWrapper = teamCacheHandler.getTeamByMember(sender.getUniqueId());
        if (!optionalTeamWrapper.isPresent()) {
            sender.sendMessage(
                    CC.chat(RunningInConfig.NOT_IN_TEAM)
            );

            return;
        }

        final TeamWrapper teamWrapper = optionalTeamWrapper.get();
        final UUID teamId = teamWrapper.getTeamId();

        // Because this check runs before the home check, a team that is already running in and has
        // no home gets the already-running-in message.
        final boolean isRunningIn = this.runningInHandler.isRunningIn(teamId);
        if (isRunningIn) {
            sender.sendMessage(
                    CC.chat(RunningInConfig.TEAM_ALREADY_RUNNING_IN)
            );

            return;
        }

        // A team must have a home location set before it can be registered.
        if (!teamWrapper.getHomeLocation().isPresent()) {
            sender.sendMessage(
                    CC.chat(RunningInConfig.NO_HOME)
            );

            return;
        }

        // The team is registered before the message is sent. The message goes to every member
        // through the team wrapper, not only to the sender.
        this.runningInHandler.registerRunningIn(teamId);
        teamWrapper.sendMessage(
                CC.chat(RunningInConfig.TEAM_RUNNING_IN)
        );
    }
}
