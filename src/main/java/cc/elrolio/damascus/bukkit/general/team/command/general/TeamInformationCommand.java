/*
 * Shows team information for a target string that can name a team or a player. The lookup tries a
 * cached team name first, then an online player, then an offline player, and the first match wins.
 * A player target resolves to that player's team, which is sent through the display handler. The
 * parameter's declared default is the string self, and this method handles it like any other name.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class TeamInformationCommand {

    public static final String LOG_PREFIX = "[TeamInformationCommand]";

    /**
     * Supplies both the cache handler used for lookups and the display handler that formats the
     * output.
     */
    ITeamHandler teamHandler;

    /**
     * Used only to resolve the target as an online or offline player by name.
     */
    Server server;
    Logger logger;

    /**
     * Checks the handler and then its two sub-handlers in order. A missing display handler is
     * logged, but unlike the first two checks it sends the sender no message.
     */
    private boolean cannotExecute(CommandSender sender) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            sender.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            sender.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamDisplayHandler() == null) {
            LogUtility.error(logger, "{} ITeamDisplayHandler is null", LOG_PREFIX);

            return true;
        }

        return false;
    }

    @SubCommand(
            label = "info",
            aliases = {"who", "information", "i"},
            parent = "team"
    )
    public void execute(
            CommandSender sender,
            @Parameter(
                    name = "target"
            )
            @Optional("self")
            String target
    ) {

        if (this.cannotExecute(sender)) {
            return;
        }

        // An empty or null target ends with the not-found message before any lookup runs.
        if (target == null || target.isEmpty()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        ITeamDisplayHandler teamDisplayHandler = teamHandler.getTeamDisplayHandler();

        // A team name takes precedence, so if a team and a player share a name, the team is shown.
        java.util.Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(target);

        if (optional.isPresent()) {
            teamDisplayHandler.sendTeamInformation(sender, optional.get());
            return;
        }

        //no team by that name, so look the target up as a player
        Player player = server.getPlayer(target);

        if (player != null) {
            this.processPlayer(teamCacheHandler, teamDisplayHandler, sender, player);
            return;
        }

        // Reached only when no online player matched the name.
        OfflinePlayer offlinePlayer = server.getOfflinePlayer(target);

        if (offlinePlayer != null) {
            this.processOfflinePlayer(teamCacheHandler, teamDisplayHandler, sender, offlinePlayer);
            return;
        }

        // Reached only when the offline lookup returned null.
        sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
    }

    /**
     * Finds the team by the online player's UUID. A player without a team gets the same not-found
     * message as an unknown name.
     */
    private void processPlayer(
            ITeamCacheHandler teamCacheHandler,
            ITeamDisplayHandler teamDisplayHandler,
            CommandSender sender,
            Player target
    ) {
        java.util.Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(target.getUniqueId());

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        teamDisplayHandler.sendTeamInformation(sender, optional.get());
    }

    /**
     * Does the same as processPlayer for an OfflinePlayer, again keyed by UUID, so membership
     * resolves whether or not the target is online.
     */
    private void processOfflinePlayer(
            ITeamCacheHandler teamCacheHandler,
            ITeamDisplayHandler teamDisplayHandler,
            CommandSender sender,
            OfflinePlayer target
    ) {
        java.util.Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(target.getUniqueId());

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_NOT_FOUND));
            return;
        }

        teamDisplayHandler.sendTeamInformation(sender, optional.get());
    }

}
