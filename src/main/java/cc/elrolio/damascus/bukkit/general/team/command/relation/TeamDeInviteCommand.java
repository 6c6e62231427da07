/*
 * Handles the team deinvite subcommand, which withdraws a pending team invite from a named player.
 * executeDeInvite checks the handlers, finds the sender's team and refuses senders for whom
 * isTeamMember is true. It then goes to processOnlinePlayer when the name matches an online player
 * and to processOfflinePlayer otherwise. Both paths require an existing invite, remove it on a
 * changed wrapper, cache that wrapper and notify the team. Only the online path also messages the
 * target.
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
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamDeInviteCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamDeInviteCommand]";

    private boolean cannotExecute(Player player) {
        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (this.teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(
            label = "deinvite",
            aliases = "uninvite",
            parent = "team"
    )
    public void executeDeInvite(Player sender, @Parameter(name = "target") String playerName) {
        if (this.cannotExecute(sender)) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        final Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(sender.getUniqueId());
        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        final TeamWrapper team = optional.get();
        // If isTeamMember is true, the sender gets the officer-required message, so only senders
        // with some other role go on.
        if (team.isTeamMember(sender.getUniqueId())) {
            sender.sendMessage(CC.chat(TeamConfig.OFFICER_IS_REQUIRED));
            return;
        }

        // An online match comes first. The name is looked up as an offline player only when
        // getPlayer returns null.
        final Player target = server.getPlayer(playerName);
        if (target != null) {
            this.processOnlinePlayer(sender, target, team, teamCacheHandler);
            return;
        }

        this.processOfflinePlayer(sender, playerName, team, teamCacheHandler);

    }

    private void processOnlinePlayer(Player sender, Player target, TeamWrapper team, ITeamCacheHandler teamCacheHandler) {
        // Without a pending invite for the target's UUID, nothing is changed or cached.
        if (!team.hasInvite(target.getUniqueId())) {
            sender.sendMessage(CC.chat(TeamConfig.DOES_NOT_HAVE_INVITE));
            return;
        }

        final String targetName = target.getName();
        final String senderName = sender.getName();

        // team is assigned the updated wrapper, so the cached copy and the team name in the
        // target's message both come from it.
        team = team.removeInvite(target.getUniqueId()).setChanged(true);
        teamCacheHandler.addToCache(team);

        team.sendMessage(
                CC.chat(replacePlaceholders(TeamConfig.PLAYER_INVITE_REVOKED_TEAM, senderName, targetName))
        );

        // The target hears who revoked the invite and from which team, since they are online to
        // receive it.
        target.sendMessage(
                CC.chat(TeamConfig.PLAYER_INVITE_REVOKED_RECEIVER
                        .replace("%player%", senderName)
                        .replace("%team%", team.getTeamName())
                )
        );
    }

    /**
     * Fills %player% with the revoking sender's name and %target% with the invited player's name,
     * replacing every occurrence.
     */
    private String replacePlaceholders(String input, String player, String target) {
        return input
                .replace("%player%", player)
                .replace("%target%", target);
    }

    /**
     * Follows the same steps as the online path, but an OfflinePlayer cannot receive chat, so only
     * the team is told.
     */
    private void processOfflinePlayer(Player sender, String playerName, TeamWrapper team, ITeamCacheHandler teamCacheHandler) {
        final OfflinePlayer offlinePlayer = server.getOfflinePlayer(playerName);

        if (offlinePlayer == null) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
            return;
        }

        if (!team.hasInvite(offlinePlayer.getUniqueId())) {
            sender.sendMessage(CC.chat(TeamConfig.DOES_NOT_HAVE_INVITE));
            return;
        }

        // The invite is removed by the UUID from the offline lookup, and the updated wrapper is
        // cached.
        team = team.removeInvite(offlinePlayer.getUniqueId()).setChanged(true);
        teamCacheHandler.addToCache(team);

        team.sendMessage(
                CC.chat(replacePlaceholders(TeamConfig.PLAYER_INVITE_REVOKED_TEAM, sender.getName(), offlinePlayer.getName()))
        );
    }

}
