/*
 * Tells the player which teams currently hold an unexpired invite for them. It scans every cached
 * team's invite requests, keeps the names of matching teams and joins them with commas into
 * TEAM_INVITES_MESSAGE. If no team matches, it sends None instead.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class TeamInvitesCommand {

    public static final String LOG_PREFIX = "[TeamInvitesCommand]";

    ITeamHandler teamHandler;
    Logger logger;

    @SubCommand(
            label = "invites",
            parent = "team"
    )
    public void execute(
        Player player
    ) {
        // Both the handler and its cache handler must exist, because the scan below reads the
        // cache directly.
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        if (teamCacheHandler == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);

            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return;
        }

        UUID uuid = player.getUniqueId();

        // anyMatch makes each team appear at most once, however many live requests it has for this
        // player, and expired requests never count. Example: team A has only an expired request
        // and team B a live one, so the message lists just B.
        Collection<String> invites = teamCacheHandler.getAllTeamsFromCache().stream()
                .filter(team -> team.getInviteRequests().stream()
                        .anyMatch(request -> !request.hasExpired() &&
                                request.getInvited().equals(uuid)
                        ))
                .map(TeamWrapper::getTeamName)
                .collect(Collectors.toList());

        // With no matches, the placeholder becomes the literal None rather than an empty string.
        if (invites.isEmpty()) {
            player.sendMessage(CC.chat(TeamConfig.TEAM_INVITES_MESSAGE.replace("%invites%", "None")));
            return;
        }

        String string = String.join(", ", invites);

        player.sendMessage(CC.chat(TeamConfig.TEAM_INVITES_MESSAGE.replace("%invites%", string)));
    }

}
