/*
 * Handles the "team balance" subcommand (alias "bal"). It first confirms that the team handler and
 * its cache handler exist. It then looks up the sender's team by their UUID in the team cache and
 * sends the configured balance message with "%balance%" filled in. A missing handler is logged and
 * reported to the player, and a player without a team gets the not-in-team message.
 */
package cc.elrolio.damascus.bukkit.general.team.command.economy;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Shows a team member their own team's balance.
 */
@AllArgsConstructor
public class TeamBalanceCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamBalanceCommand]";

    /**
     * Tests teamHandler before its cache handler because the cache handler is reached through it.
     * Returns true after logging and messaging the player on the first failure.
     */
    private boolean cannotExecute(Player player) {
        if(teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(label = "balance", aliases = "bal", parent = "team")
    public void executeBalance(Player player) {
        if(cannotExecute(player)) {
            return;
        }

        // cannotExecute has already ruled out a null handler and a null cache handler, so both
        // calls here are only reached with both present.
        Optional<TeamWrapper> optionalTeam = teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId());

        if (!optionalTeam.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        // Long.toString gives plain digits, so a balance of 1500 fills "%balance%" with "1500",
        // with no separators.
        player.sendMessage(CC.chat(TeamConfig.TEAM_BALANCE_MESSAGE.replace("%balance%", Long.toString(optionalTeam.get().getBalance()))));
    }
}
