/*
 * Handles the team join subcommand, alias accept. A player who is not already in a team names a
 * team; if that team holds an invite for them and has room, the invite is consumed and the player
 * is added as a member. Each guard messages the sender and returns, so the team is changed and
 * written back to the cache only once all of them pass.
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

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamJoinCommand {

    private final ITeamHandler teamHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamJoinCommand]";

    /**
     * Returns true, after logging and telling the player, when the team handler or its cache
     * handler is missing.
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


    @SubCommand(label = "join", aliases = {"accept"}, parent = "team")
    public void executeJoin(Player sender, @Parameter(name = "team") String teamName) {
        if (this.cannotExecute(sender)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        UUID uuid = sender.getUniqueId();

        // Membership in any team blocks joining, and this is checked before the named team is
        // looked up.
        if (teamCacheHandler.getTeamByMember(uuid).isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.YOU_ARE_ALREADY_IN_A_TEAM));
            return;
        }

        // Teams are looked up in the cache by the name typed, not by an id.
        Optional<TeamWrapper> optional = teamCacheHandler.getFromCache(teamName);

        if (!optional.isPresent()) {
            sender.sendMessage(
                    CC.chat(TeamConfig.TEAM_NOT_FOUND)
            );

            return;
        }

        TeamWrapper team = optional.get();

        // Joining requires a pending invite for this player on the named team.
        if (!team.hasInvite(uuid)) {
            sender.sendMessage(CC.chat(TeamConfig.NOT_INVITED_TO_TEAM));
            return;
        }

        // Uses >= so a team already at the limit counts as full. With MAX_TEAM_SIZE 5, size 5 is
        // refused and size 4 may join, reaching 5.
        if (team.getTeamSize() >= TeamConfig.MAX_TEAM_SIZE) {
            sender.sendMessage(CC.chat(TeamConfig.TEAM_IS_FULL));
            return;
        }


        // The invite is removed in the same chain that adds the member, so it cannot be reused.
        // The changed flag is set on the resulting wrapper, which is the one cached.
        team = team
                .removeInvite(uuid)
                .addMember(uuid)
                .setChanged(true);

        teamCacheHandler.addToCache(team);

        team.sendMessage(CC.chat(
                TeamConfig.TEAM_JOIN_MESSAGE
                        .replace("%player%", sender.getName())));


    }
}
