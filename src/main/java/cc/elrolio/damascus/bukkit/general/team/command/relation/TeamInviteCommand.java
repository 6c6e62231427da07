/*
 * Handles the team invite subcommand. executeInvite checks dependencies and requires the sender to
 * be in a team and not a plain member. It then sends a name that resolves to an online player to
 * processOnlinePlayer and anything else to processOfflinePlayer. Both paths refuse a duplicate
 * invite, attach an InviteRequestWrapper built by getInviteRequest, put the updated team back into
 * the cache and notify the team. The online path also saves to the database and messages the
 * invitee directly, while the offline path flags the team as changed instead.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.api.team.InviteRequest;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.team.wrapper.request.InviteRequestWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Lombok generates a constructor taking the handler, server and logger in declaration order.
 */
@AllArgsConstructor
public class TeamInviteCommand {

    private final ITeamHandler teamHandler;
    private final Server server;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamInviteCommand] ";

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

    @SubCommand(label = "invite", parent = "team")
    public void executeInvite(Player sender, @Parameter(name = "target") String playerName) {
        if (this.cannotExecute(sender)) {
            return;
        }
        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();

        UUID senderId = sender.getUniqueId();

        Optional<TeamWrapper> optional = teamCacheHandler.getTeamByMember(senderId);

        if (!optional.isPresent()) {
            sender.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optional.get();

        // A sender for whom isTeamMember is true lacks the rank to invite and is refused before
        // any target lookup.
        if (team.isTeamMember(senderId)) {
            sender.sendMessage(CC.chat(TeamConfig.OFFICER_IS_REQUIRED));
            return;
        }

        // Only a null online lookup falls through to the offline path, which does its own
        // not-found check.
        Player target = this.server.getPlayer(playerName);
        if (target != null) {
            this.processOnlinePlayer(sender, target, team, teamCacheHandler);

            return;
        }

        this.processOfflinePlayer(sender, playerName, team, teamCacheHandler);
    }


    private void processOnlinePlayer(
            Player sender
            , Player target
            , TeamWrapper team
            , ITeamCacheHandler teamCacheHandler) {

        UUID senderId = sender.getUniqueId();
        UUID targetId = target.getUniqueId();

        // An existing invite for the target blocks a second one, so re-inviting does not refresh
        // the expiry.
        if (team.hasInvite(targetId)) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_ALREADY_INVITED));
            return;
        }

        String senderName = sender.getName();
        String targetName = target.getName();

        // The returned wrapper replaces the local reference, so the cache and the database both
        // receive the team with the new invite.
        team = team.addInviteRequest(getInviteRequest(senderId, targetId));

        teamCacheHandler.addToCache(team);

        // This path writes to the database immediately rather than setting the changed flag as the
        // offline path does.
        this.teamHandler.saveToDatabase(team);

        team.sendMessage(
                TeamConfig.PLAYER_INVITED_MESSAGE_TEAM
                        .replace("%player%", senderName)
                        .replace("%toInvite%", targetName)
        );

        // The invitee is online, so they are told directly, including the team's name; the offline
        // path sends no message to the invitee.
        target.sendMessage(CC.chat(TeamConfig.PLAYER_INVITED_MESSAGE_RECEIVER
                .replace("%player%", senderName)
                .replace("%team%", team.getTeamName())));
    }


    private void processOfflinePlayer(
            Player sender
            , String playerName
            , TeamWrapper team
            , ITeamCacheHandler teamCacheHandler) {

        UUID senderId = sender.getUniqueId();

        OfflinePlayer offlinePlayer = this.server.getOfflinePlayer(playerName);

        // A null lookup, or a player who has never joined, means the name cannot be resolved to a
        // known player.
        if (offlinePlayer == null || !offlinePlayer.hasPlayedBefore()) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_NOT_FOUND));
            return;
        }

        // Duplicate invites are refused here just as on the online path, keyed by the resolved
        // UUID.
        if (team.hasInvite(offlinePlayer.getUniqueId())) {
            sender.sendMessage(CC.chat(TeamConfig.PLAYER_ALREADY_INVITED));
            return;
        }

        UUID targetId = offlinePlayer.getUniqueId();

        // Here the team is flagged as changed instead of being saved to the database directly.
        team = team
                .addInviteRequest(getInviteRequest(senderId, targetId))
                .setChanged(true);

        teamCacheHandler.addToCache(team);

        team.sendMessage(TeamConfig.PLAYER_INVITED_MESSAGE_TEAM
                .replace("%player%", sender.getName())
                .replace("%toInvite%", offlinePlayer.getName()));
    }

    /**
     * Builds the invite with both UUIDs as strings and an absolute expiry in epoch milliseconds.
     * If getDuration returns 300000 and the clock reads 1000000, expiresAt is 1300000.
     */
    private InviteRequestWrapper getInviteRequest(UUID inviter, UUID invited) {
        long expiresAt = System.currentTimeMillis() + (this.getDuration());
        InviteRequest inviteRequest = InviteRequest.newBuilder()
                .setInviter(inviter.toString())
                .setInvited(invited.toString())
                .setExpiresAt(expiresAt).build();

        return new InviteRequestWrapper(inviteRequest);
    }

    /**
     * Converts the configured invite duration text to milliseconds via DurationUtils.parse; the
     * result is used as-is unless it is exactly -1.
     */
    private long getDuration() {
        long parsed = DurationUtils.parse(TeamConfig.TEAM_INVITE_DURATION);

        // Fall back to five minutes when the configured duration can't be parsed
        if (parsed == -1) {
            parsed = TimeUnit.MINUTES.toMillis(5);
        }

        return parsed;
    }
}
