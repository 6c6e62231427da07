package cc.elrolio.damascus.bukkit.general.chat.listener;

import cc.elrolio.damascus.api.profile.ChatChannel;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.general.chat.util.ChatTagUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Public chat: the message goes to the players who show global chat, formatted as
 * "[team] tags rank name: message", where the tags are the player's content tag and kill tag.
 * Team and alliance messages are left to the team chat listener, which delivers and cancels them.
 */
@RequiredArgsConstructor
public class ChatListener implements Listener {

    public static final String LOG_PREFIX = "[ChatListener]";

    private final ITeamHandler teamHandler;
    private final IRankHandler rankHandler;
    private final IProfileHandler profileHandler;
    private final Logger logger;

    /**
     * Runs at MONITOR like the team chat listener and is registered after it, so it sees the
     * team channels already cancelled and its public format is the one that stays.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onAsyncPlayerChat(final AsyncPlayerChatEvent event) {
        // Cancelled messages are left alone, including team and alliance messages the team chat
        // listener has already delivered and cancelled.
        if (event.isCancelled()) {
            return;
        }

        final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        final IProfileCacheHandler profileCacheHandler = this.profileHandler.getProfileCacheHandler();

        // Without both caches the channel and team cannot be known, so the message keeps its
        // default format and recipients.
        if (teamCacheHandler == null || profileCacheHandler == null) {
            LogUtility.error(this.logger, "{} A team or profile cache handler is null.", LOG_PREFIX);
            return;
        }

        final Player player = event.getPlayer();
        final UUID playerId = player.getUniqueId();
        final Optional<TeamWrapper> teamOptional = teamCacheHandler.getTeamByMember(playerId);
        // Without a cached profile the player falls back to public chat.
        final ChatChannel chatChannel = profileCacheHandler.getFromCache(playerId)
                .map(ProfileWrapper::getChatChannel)
                .orElse(ChatChannel.PUBLIC_CHANNEL);

        // A team member in the team or alliance channel is not talking in public chat.
        if (chatChannel != ChatChannel.PUBLIC_CHANNEL && teamOptional.isPresent()) {
            return;
        }

        // Players who turned global chat off do not receive it; the sender always sees their own
        // message.
        event.getRecipients().removeIf(recipient -> !recipient.equals(player)
                && !SettingType.GLOBAL_CHAT.isEnabled(recipient));

        // escape '%' since the message becomes part of the chat format string
        final String message = event.getMessage().replace("%", "%%");
        // A null prefix from the rank handler becomes empty text instead of the word null in the
        // format.
        final String rankPrefix = Optional.ofNullable(this.rankHandler.getRankPrefix(player)).orElse("");
        // Players with no team get a red "*" in the brackets instead of a team name.
        final String factionPrefix = "&6[" + teamOptional.map(teamWrapper -> "&e" + teamWrapper.getTeamName()).orElse("&c*") + "&6]";
        // An empty tag adds nothing, not even its trailing space.
        final String tag = ChatTagUtil.of(playerId);

        // Only the prefix goes through CC.chat; the player's message is added after it and is not
        // passed through that call.
        event.setFormat(
                CC.chat(factionPrefix + " " + (tag.isEmpty() ? "" : tag + " ") + rankPrefix + " " + player.getName() + "&8: &f")
                        + message
        );
    }

}
