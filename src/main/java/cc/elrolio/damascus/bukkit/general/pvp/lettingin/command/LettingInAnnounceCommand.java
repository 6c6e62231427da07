/*
 * Handles the "announce" subcommand of "lettingin": it finds the calling player's team through the
 * team cache, checks the team's state and the given base height, then records the team in the
 * letting-in handler and tells every team member. The guard clauses run in a fixed order. Each
 * failed check sends a configured message and returns before any state changes. A missing handler
 * is also logged as an error.
 */
package cc.elrolio.damascus.bukkit.general.pvp.lettingin.command;

import cc.elrolio.damascus.api.lettingin.ILettingInHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Command to announce that a team is 'letting in' enemies.
 */
@AllArgsConstructor
public class LettingInAnnounceCommand {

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
     * Log prefix for the {@link LettingInAnnounceCommand} class.
     */
    public static final String LOG_PREFIX = "[LettingInAnnounceCommand]";

    /**
     * Execute the /lettingin announce command.
     *
     * @param player     The player.
     * @param baseHeight The base height.
     */
    @SubCommand(label = "announce", parent = "lettingin")
    public void executeAnnounce(Player player, @Parameter(name = "baseHeight") Integer baseHeight) {
        // Each dependency is checked before its first use. A missing one therefore ends the
        // command with a log entry and a player message, not a NullPointerException.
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

        // The cache handler comes from the team handler at call time and can itself be null, so it
        // gets its own check.
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat((LettingInConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED)));
            return;
        }

        // The team is looked up by the player's UUID. An empty Optional means the player has no
        // team.
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(LettingInConfig.NOT_IN_TEAM));
            return;
        }

        TeamWrapper team = optional.get();
        UUID teamId = team.getTeamId();

        // A second announce is refused. Without this, registerLettingIn would overwrite the stored
        // base height, because the handler's map replaces existing keys.
        if (this.lettingInHandler.isLettingIn(teamId)) {
            player.sendMessage(CC.chat(LettingInConfig.ALREADY_LETTING_IN));
            return;
        }

        // Bounds are inclusive: 1 is rejected, while 2 and MAX_BASE_HEIGHT both pass. A null value
        // is rejected before unboxing, which would otherwise throw.
        if (baseHeight == null || baseHeight < 2 || baseHeight > LettingInConfig.MAX_BASE_HEIGHT) {
            player.sendMessage(CC.chat(LettingInConfig.INVALID_BASE_HEIGHT));
            return;
        }

        // A home is required because the menu button shows the home's X and Z and renders as air
        // when there is none.
        if (!team.getHomeLocation().isPresent()) {
            player.sendMessage(CC.chat(LettingInConfig.NO_HOME));
            return;
        }

        // Registration happens only after every check passes. The notice goes to the whole team,
        // not just the caller.
        this.lettingInHandler.registerLettingIn(teamId, baseHeight);
        team.sendMessage(CC.chat(LettingInConfig.TEAM_LETTING_IN));
    }
}
