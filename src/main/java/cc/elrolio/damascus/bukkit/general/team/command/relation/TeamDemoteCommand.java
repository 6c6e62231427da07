/*
 * Handles the team demote subcommand. It resolves the sender's team from the cache, then looks the
 * named target up as an online player first and as an offline player second, and passes either
 * result to processTarget with the same team cache handler. processTarget runs a chain of guards;
 * each one messages the sender and stops. If all pass, it replaces the target's role with the one
 * TeamRoleUtil gives, stores the updated wrapper back in the cache and announces the change to the
 * team. cannotExecute runs first because every later step reads the team cache handler.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.role.TeamRole;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.general.team.util.TeamRoleUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Lombok generates a constructor taking the three final fields in declaration order: handler,
 * server, logger.
 */
@AllArgsConstructor
public class TeamDemoteCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamDemoteCommand]";

    /**
     * Returns true, after logging and telling the player, when the team handler or its cache
     * handler is missing. The handler is checked first because the second check calls into it.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }


    @SubCommand(label = "demote", parent = "team")
    public void executeDemote(Player player, @Parameter(name = "target") String targetName) {
        if (this.cannotExecute(player)) {
            return;
        }
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        // The lookup uses the sender's UUID, so a sender with no team cannot demote anyone and the
        // target lookups below never run.
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper playerTeam = optional.get();

        // The online lookup is tried first; the offline lookup by name runs only when it returns
        // null.
        Player target = this.server.getPlayer(targetName);

        if (target != null) {
            this.processTarget(player
                    , playerTeam.getTeamId()
                    , target.getUniqueId()
                    , target.getName()
                    , teamCacheHandler);

            return;
        }

        OfflinePlayer offlinePlayer = this.server.getOfflinePlayer(targetName);

        if (offlinePlayer != null) {
            this.processTarget(player
                    , playerTeam.getTeamId()
                    , offlinePlayer.getUniqueId()
                    , offlinePlayer.getName()
                    , teamCacheHandler);

            return;
        }
        // Reached only when both the online and the offline lookup return null.
        player.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
    }


    private void processTarget(Player player, UUID playerTeamId, UUID targetId, String targetName, ITeamCacheHandler teamCacheHandler) {
        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(targetId);

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();

        // The target must belong to the same team as the sender, compared by team id.
        if (!team.getTeamId().equals(playerTeamId)) {
            player.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_YOUR_TEAM));
            return;
        }

        // A sender for whom isTeamMember is true is refused as lacking officer rank, so only
        // senders holding some other role continue.
        if (team.isTeamMember(player.getUniqueId())) {
            player.sendMessage(CC.chat(TeamConfig.OFFICER_IS_REQUIRED));
            return;
        }

        // A target for whom isTeamMember is true is treated as already at the lowest rank and is
        // not demoted further.
        if (team.isTeamMember(targetId)) {
            player.sendMessage(CC.chat(TeamConfig.PLAYER_IS_ALREADY_A_MEMBER));
            return;
        }

        TeamRole role = team.getTeamRole(targetId);

        int senderWeight = team.getTeamRole(player.getUniqueId()).getWeight();

        // The sender must strictly outrank the target. With sender weight 3 and target weight 2
        // the demotion proceeds, while equal weights such as 2 and 2 are refused.
        if (senderWeight <= role.getWeight()) {
            player.sendMessage(CC.chat(TeamConfig.LEADER_IS_REQUIRED));
            return;
        }

        TeamRole newRole = TeamRoleUtil.getDemotedTeamRole(role);

        // The target is removed and re-added with the new role, and the wrapper is flagged as
        // changed. The wrapper returned by this chain is the one put back into the cache.
        team = team
                .removePlayer(targetId)
                .addPlayer(targetId, newRole)
                .setChanged(true);

        teamCacheHandler.addToCache(team);

        // The announcement uses the sender's name, the target name supplied by whichever lookup
        // succeeded, and the name of the new role.
        team.sendMessage(
                TeamConfig.TEAM_DEMOTION_MESSAGE
                        .replace("%player%", player.getName())
                        .replace("%target%", targetName)
                        .replace("%role%", newRole.getName())
        );
    }
}
