/*
 * Builds every team-related command object and hands each one to the command handler.
 * registerObjects first takes the plugin's API, server and logger, then resolves eight services
 * from the API by interface class, and only after all of them are found constructs the commands
 * with whichever services each needs. All commands go into one Stream.of call whose arguments are
 * evaluated before forEach starts, so a failure while resolving a service or constructing any
 * command means none are registered. An IllegalStateException from that work is caught and logged
 * as an error instead of being thrown; any other exception type leaves the method.
 */
package cc.elrolio.damascus.bukkit.general.team.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.team.command.economy.TeamAddMoneyCommand;
import cc.elrolio.damascus.bukkit.general.team.command.economy.TeamRemoveMoneyCommand;
import cc.elrolio.damascus.bukkit.general.team.command.economy.TeamBalanceCommand;
import cc.elrolio.damascus.bukkit.general.team.command.economy.TeamDepositCommand;
import cc.elrolio.damascus.bukkit.general.team.command.economy.TeamSetMoneyCommand;
import cc.elrolio.damascus.bukkit.general.team.command.economy.TeamWithdrawCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForceDemoteCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForceDisbandCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForceJoinCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForceKickCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForceLeaderCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForceLeaveCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForcePromoteCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamForceRenameCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamSetDeathTillRaidableCommand;
import cc.elrolio.damascus.bukkit.general.team.command.force.TeamSetDeathTillRaidableRegenCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.FocusCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.UnFocusCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.StuckCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamChatCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamClaimCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamClaimForCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamFocusCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamHomeCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamInformationCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamInvitesCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamListCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamMapCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamMessageCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamRallyCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamRenameCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamSetHomeCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamStuckCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamTopCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamUnFocusCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamUnRallyCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TeamUnclaimCommand;
import cc.elrolio.damascus.bukkit.general.team.command.general.TellLocationCommand;
import cc.elrolio.damascus.bukkit.general.team.command.point.TeamAddPointsCommand;
import cc.elrolio.damascus.bukkit.general.team.command.point.TeamRemovePointsCommand;
import cc.elrolio.damascus.bukkit.general.team.command.point.TeamSetPointsCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamAllyCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamCoLeaderCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamCreateCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamDeInviteCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamDemoteCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamDisbandCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamInviteCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamKickCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamJoinCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamLeaderCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamLeaveCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamOfficerCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamPromoteCommand;
import cc.elrolio.damascus.bukkit.general.team.command.relation.TeamUnAllyCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

/**
 * Lombok generates a constructor that takes the plugin and the command handler, in the order the
 * fields are declared.
 */
@AllArgsConstructor
public class TeamCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Supplies the DamascusAPI service registry, the Bukkit Server and the plugin Logger; a few
     * commands also receive it directly.
     */
    private final DamascusPlugin instance;
    /**
     * Receives each constructed command through registerCommand; nothing else in this class uses
     * it.
     */
    private final CommandHandler commandHandler;

    /**
     * Placed first in the error message so a failure can be traced to this handler.
     */
    public static final String LOG_PREFIX = "[TeamCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Read on each call rather than stored, so whatever API the plugin holds when
        // registerObjects runs is the one used, and the services below must already be available
        // from it by then.
        DamascusAPI damascusAPI = instance.getDamascusAPI();
        Server server = instance.getServer();
        // Taken before the try block because the catch clause needs it to report the failure.
        Logger logger = instance.getLogger();

        // Every lookup sits in one try, so the first failing get skips the remaining lookups and
        // all registration.
        try {
            // Each get asks the API for the object registered under an interface class; the eight
            // results are plain locals shared by the command constructors below.
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);
            IClaimHandler claimHandler = damascusAPI.get(IClaimHandler.class);
            IProfileHandler profileHandler = damascusAPI.get(IProfileHandler.class);
            IEconomyHandler economyHandler = damascusAPI.get(IEconomyHandler.class);
            // Used only by TeamMapCommand.
            IVisualizeHandler visualizeHandler = damascusAPI.get(IVisualizeHandler.class);
            IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);
            // Used by TeamHomeCommand, StuckCommand and TeamStuckCommand.
            ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
            // Used only by StuckCommand and TeamStuckCommand.
            IStuckHandler stuckHandler = damascusAPI.get(IStuckHandler.class);

            // Commands are handed to registerCommand one at a time, grouped by the comments into
            // general, relation, economy, points and force commands, then a second general group.
            // TeamCommand and TellLocationCommand take no arguments; TeamHomeCommand, StuckCommand
            // and TeamStuckCommand take the plugin instance and no logger; TeamChatCommand is the
            // only one that uses the profile handler and does not get the team handler. If
            // registerCommand itself throws an IllegalStateException partway through, the catch
            // still runs, but the commands it already accepted stay registered. To add a command,
            // resolve any new service above and add its constructor call to this list.
            Stream.of(
                    // General Commands:
                    new TeamCommand(),

                    // Relation Commands:
                    new TeamCreateCommand(teamHandler, server, logger),
                    new TeamDisbandCommand(teamHandler, claimHandler, economyHandler, claimTeamService, server, logger),
                    new TeamInformationCommand(teamHandler, server, logger),
                    new TeamInviteCommand(teamHandler, server, logger),
                    new TeamDeInviteCommand(teamHandler, server, logger),
                    new TeamJoinCommand(teamHandler, logger),
                    new TeamLeaveCommand(teamHandler, logger),
                    new TeamKickCommand(teamHandler, server, logger),
                    new TeamAllyCommand(teamHandler, logger),
                    new TeamUnAllyCommand(teamHandler, logger),
                    new TeamPromoteCommand(teamHandler, server, logger),
                    new TeamDemoteCommand(teamHandler, server, logger),
                    new TeamOfficerCommand(teamHandler, server, logger),
                    new TeamCoLeaderCommand(teamHandler, server, logger),
                    new TeamLeaderCommand(teamHandler, server, logger),

                    // Economy Commands:
                    new TeamAddMoneyCommand(teamHandler, logger),
                    new TeamRemoveMoneyCommand(teamHandler, logger),
                    new TeamBalanceCommand(teamHandler, logger),
                    new TeamDepositCommand(teamHandler, economyHandler, logger),
                    new TeamSetMoneyCommand(teamHandler, logger),
                    new TeamWithdrawCommand(teamHandler, economyHandler, logger),

                    // Points Commands:
                    new TeamAddPointsCommand(teamHandler, logger),
                    new TeamRemovePointsCommand(teamHandler, logger),
                    new TeamSetPointsCommand(teamHandler, logger),

                    // Force Commands:
                    new TeamForceDemoteCommand(teamHandler, server, logger),
                    new TeamForceDisbandCommand(teamHandler, claimHandler, economyHandler, server, logger),
                    new TeamForceJoinCommand(teamHandler, logger),
                    new TeamForceKickCommand(teamHandler, server, logger),
                    new TeamForceLeaderCommand(teamHandler, server, logger),
                    new TeamForceLeaveCommand(teamHandler, logger),
                    new TeamForcePromoteCommand(teamHandler, server, logger),
                    new TeamForceRenameCommand(teamHandler, server, logger),
                    new TeamSetDeathTillRaidableCommand(teamHandler, logger),
                    new TeamSetDeathTillRaidableRegenCommand(teamHandler, logger),

                    // General Commands
                    new FocusCommand(teamHandler, logger),
                    new UnFocusCommand(teamHandler, logger),
                    new TeamChatCommand(profileHandler, logger),
                    new TeamClaimCommand(teamHandler, claimHandler, logger),
                    new TeamClaimForCommand(teamHandler, claimHandler, logger),
                    new TeamFocusCommand(teamHandler, logger),
                    new TeamMapCommand(teamHandler, claimHandler, visualizeHandler, logger),
                    new TeamMessageCommand(teamHandler, logger),
                    new TeamRallyCommand(teamHandler, logger),
                    new TeamRenameCommand(teamHandler, server, logger),
                    new TeamSetHomeCommand(teamHandler, claimTeamService, logger),
                    new TeamTopCommand(teamHandler, logger),
                    new TeamUnFocusCommand(teamHandler, logger),
                    new TeamUnRallyCommand(teamHandler, logger),
                    new TellLocationCommand(),
                    new TeamHomeCommand(instance, teamHandler, timerHandler, claimTeamService),
                    new StuckCommand(instance, claimTeamService, timerHandler, stuckHandler),
                    new TeamStuckCommand(instance, claimTeamService, timerHandler, stuckHandler),
                    new TeamInvitesCommand(teamHandler, logger),
                    new TeamListCommand(teamHandler, logger),
                    new TeamUnclaimCommand(teamHandler, claimHandler, economyHandler, logger)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Reports only the exception message, not the stack trace, and returns normally, so
            // the caller carries on with no team commands registered unless registerCommand had
            // already accepted some.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required team command dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }
}
