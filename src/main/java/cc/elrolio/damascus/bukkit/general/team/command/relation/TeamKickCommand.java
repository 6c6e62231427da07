/*
 * Handles the team kick subcommand. executeKick finds the sender's team, refuses a sender whose
 * role weight is 1, and resolves the target name online first and offline second. It passes the
 * target's UUID and name to processJoin along with the sender's weight. processJoin performs the
 * kick: it requires the target to be in the same team, not the leader and of strictly lower
 * weight, then removes them, caches the changed team and announces it.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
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
 * Lombok generates a constructor taking the handler, server and logger in declaration order.
 */
@AllArgsConstructor
public class TeamKickCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamKickCommand]";

    /**
     * Returns true, after logging and telling the player, when the team handler or its cache
     * handler is missing. The handler is checked before its cache handler.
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

    @SubCommand(label = "kick", parent = "team")
    public void executeKick(Player player, @Parameter(name = "target") String targetName) {
        if (this.cannotExecute(player)) {
            return;
        }
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();

        // The sender's weight is read once here and reused later for the comparison with the
        // target.
        int senderWeight = team.getTeamRole(player.getUniqueId()).getWeight();

        // Only a weight of exactly 1 is refused at this point; every other sender proceeds and is
        // ranked against the target later.
        if (senderWeight == 1) {
            player.sendMessage(CC.chat(TeamConfig.OFFICER_IS_REQUIRED));
            return;
        }

        Player target = this.server.getPlayer(targetName);

        if (target != null) {
            this.processJoin(player
                    , target.getUniqueId()
                    , target.getName()
                    , senderWeight
                    , team
                    , teamCacheHandler);

            return;
        }

        // Reached only when no online player matches the name.
        OfflinePlayer offlinePlayer = this.server.getOfflinePlayer(targetName);

        if (offlinePlayer != null) {
            this.processJoin(player
                    , offlinePlayer.getUniqueId()
                    , offlinePlayer.getName()
                    , senderWeight
                    , team
                    , teamCacheHandler);

            return;
        }
        // Reached only when the offline lookup also returns null.
        player.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
    }

    private void processJoin(
            Player player
            , UUID targetId
            , String targetName
            , int senderWeight
            , TeamWrapper team
            , ITeamCacheHandler teamCacheHandler) {
        // isInTeam is asked of the sender's team, so a target in another team or in none gets the
        // same not-in-your-team message.
        if (!team.isInTeam(targetId)) {
            player.sendMessage(CC.chat(TeamConfig.PLAYER_IS_NOT_IN_YOUR_TEAM));
            return;
        }

        // The leader can never be kicked, and this is checked before weights are compared.
        if (team.isTeamLeader(targetId)) {
            player.sendMessage(CC.chat(TeamConfig.CANNOT_KICK_LEADER));
            return;
        }

        int targetWeight = team.getTeamRole(targetId).getWeight();

        // The sender must strictly outrank the target: weight 3 may kick weight 2, but 2 cannot
        // kick 2.
        if (senderWeight <= targetWeight) {
            player.sendMessage(
                    CC.chat(TeamConfig.CANNOT_KICK_PLAYER_WITH_SAME_OR_HIGHER_ROLE)
            );
            return;
        }

        // Only the removal and the changed flag are applied; the resulting wrapper is what goes
        // back into the cache.
        team = team
                .removePlayer(targetId)
                .setChanged(true);

        teamCacheHandler.addToCache(team);

        // In this message %player% is the kicked target and %by% is the sender.
        team.sendMessage(
                TeamConfig
                        .TEAM_KICK_MESSAGE
                        .replace("%player%", targetName)
                        .replace("%by%", player.getName())
        );
    }
}
