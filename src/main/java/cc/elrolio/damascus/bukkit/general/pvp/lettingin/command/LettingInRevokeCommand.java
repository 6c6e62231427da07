/*
 * Handles the "revoke" subcommand of "lettingin": it finds the caller's team through the team
 * cache and, if that team is registered as letting in, removes it from the handler and notifies
 * every member. The guard clauses run in order, and each failure sends a configured message and
 * returns without changing state.
 */
package cc.elrolio.damascus.bukkit.general.pvp.lettingin.command;

import cc.elrolio.damascus.api.lettingin.ILettingInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Command to revoke a team's 'letting in' announcement.
 */
@AllArgsConstructor
public class LettingInRevokeCommand {

    /**
     * The {@link ILettingInHandler} instance.
     */
    private final ILettingInHandler lettingInHandler;

    /**
     * The {@link ITeamHandler} instance.
     */
    private final ITeamHandler teamHandler;

    /**
     * The {@link Logger} instance.
     */
    private final Logger logger;

    /**
     * Log prefix for the {@link LettingInRevokeCommand} class.
     */
    public static final String LOG_PREFIX = "[LettingInRevokeCommand]";

    /**
     * Execute the /lettingin revoke command.
     *
     * @param player The player.
     */
    @SubCommand(label = "revoke", parent = "lettingin")
    public void executeRevoke(Player player) {
        // Each dependency is checked before use. A missing one is logged and reported to the
        // player instead of throwing.
        if (this.lettingInHandler == null) {
            LogUtility.error(this.logger, "{} ILettingInHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.LETTING_IN_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.TEAM_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        // The cache handler is fetched at call time and may be null even when the team handler
        // exists.
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        // The team is looked up by the player's UUID, and no team ends the command.
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(LettingInConfig.NOT_IN_TEAM));
            return;
        }

        TeamWrapper team = optional.get();
        UUID teamId = team.getTeamId();

        // Revoking a team that is not registered is refused with its own message. Without the
        // check, unregisterLettingIn would silently do nothing, yet the team would still be told
        // it stopped.
        if (!this.lettingInHandler.isLettingIn(teamId)) {
            player.sendMessage(CC.chat(LettingInConfig.NOT_LETTING_IN));
            return;
        }

        // Removing the entry drops the team from the list that the menu iterates, and its stored
        // base height is discarded.
        this.lettingInHandler.unregisterLettingIn(teamId);
        team.sendMessage(CC.chat(LettingInConfig.TEAM_NO_LONGER_LETTING_IN));
    }
}
