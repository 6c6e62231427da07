/*
 * Formats or reroutes each chat message according to the sender's chat channel, which is read from
 * their cached profile. Public messages get the team tag, rank prefix and name written into the
 * event format. Team and ally messages are instead sent straight to the sender's team, and for
 * ally chat also to each cached allied team, and the normal event is cancelled. Team and ally chat
 * fall back to the public format when the sender has no team. A null team or profile handler, or a
 * null cache handler of either, is logged and the message is left unchanged.
 */
package cc.elrolio.damascus.bukkit.general.team.listener.team;

import cc.elrolio.damascus.api.profile.ChatChannel;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

@AllArgsConstructor
public class TeamChatListener implements Listener {

    private final ITeamHandler teamHandler;
    private final IProfileHandler profileHandler;
    private final IRankHandler rankHandler;
    private final Logger logger;

    public static final String LOG_PREFIX = "[TeamChatListener]";

    /**
     * MONITOR priority runs after other listeners, so the cancellation check below sees their
     * final decision.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onAsyncPlayerChat(final AsyncPlayerChatEvent event) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} ITeamHandler is null.", LOG_PREFIX);
            return;
        }

        final ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null.", LOG_PREFIX);
            return;
        }

        if (profileHandler == null) {
            LogUtility.error(logger, "{} IProfileHandler is null.", LOG_PREFIX);
            return;
        }

        final IProfileCacheHandler profileCacheHandler = profileHandler.getProfileCacheHandler();
        if (profileCacheHandler == null) {
            LogUtility.error(logger, "{} IProfileCacheHandler is null.", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();
        final UUID playerId = player.getUniqueId();
        // escape '%' since the message becomes part of the chat format string
        final String message = event.getMessage().replace("%", "%%");

        final Optional<TeamWrapper> teamOptional = teamCacheHandler.getTeamByMember(playerId);
        final Optional<ProfileWrapper> profileOptional = profileCacheHandler.getFromCache(playerId);
        final String rankPrefix = rankHandler.getRankPrefix(player);
        // For example, a member of team Reds gets "&6[&eReds&6]" and a player with no team gets
        // "&6[&c*&6]".
        final String factionPrefix = "&6[" + teamOptional.map(teamWrapper -> "&e" + teamWrapper.getTeamName()).orElse("&c*") + "&6]";
        // A sender with no cached profile chats in the public channel.
        final ChatChannel chatChannel = profileOptional.map(ProfileWrapper::getChatChannel).orElse(ChatChannel.PUBLIC_CHANNEL);

        // Do nothing if cancelled.
        if (event.isCancelled()) return;

        switch (chatChannel) {
            case PUBLIC_CHANNEL:
                // The escaped message is appended after the prefix, so the format holds the whole
                // line rather than placeholders for the name and the text.
                event.setFormat(
                    CC.chat(factionPrefix + " " + rankPrefix + " " + player.getName() + "&8: &f") +
                            message
                );
                break;
            case TEAM_CHANNEL:
                if (!teamOptional.isPresent()) {
                    event.setFormat(
                            CC.chat(factionPrefix + " " + rankPrefix + " " + player.getName() + "&8: &f") +
                                    message
                    );
                    return;
                }

                final TeamWrapper teamWrapper = teamOptional.get();

                teamWrapper.sendMessage(
                        CC.chat("&3(Team) " + player.getName() + ": &e") +
                                message
                );
                // Cancelling stops the normal broadcast, so only the team receives the line,
                // through sendMessage.
                event.setCancelled(true);
                break;
            case ALLY_CHANNEL: {
                if (!teamOptional.isPresent()) {
                    event.setFormat(
                            CC.chat(factionPrefix + " " + rankPrefix + " " + player.getName() + "&8: &f") +
                                    message
                    );
                    break;
                }

                final TeamWrapper team = teamOptional.get();
                final String toSend = CC.chat("&b(Alliance) " + player.getName() + ": &f") +
                        message;

                team.sendMessage(toSend);
                // Allies are held as ids and resolved through the team cache; an ally that is not
                // in the cache receives nothing.
                team.getAllies().forEach(uuid -> teamCacheHandler.getFromCache(uuid).ifPresent(ally -> ally.sendMessage(toSend)));
                event.setCancelled(true);
                break;
            }
        }

    }

}
