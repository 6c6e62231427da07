package cc.elrolio.damascus.bukkit.general.team.util;

import cc.elrolio.damascus.api.profile.ChatChannel;

import lombok.experimental.UtilityClass;

/**
 * Utility class to fetch information about team chat channels
 */
@UtilityClass
public class ChatChannelUtil {

    /**
     * Attempts to parse a string to a ChatChannel
     * @param input The string to attempt to parse
     * @return The parsed ChatChannel
     */
    public static ChatChannel getChatChannel(String input) {
        // Matching ignores case, so "t", "Team" and "FAC" all select the team channel; null input
        // throws.
        switch (input.toUpperCase()) {
            case "FAC":
            case "FACTION":
            case "TEAM":
            case "T":
                return ChatChannel.TEAM_CHANNEL;
            case "PUBLIC":
            case "P":
                return ChatChannel.PUBLIC_CHANNEL;
            case "ALLY":
            case "A":
                return ChatChannel.ALLY_CHANNEL;
            default:
                // Unknown input maps to UNRECOGNIZED rather than null.
                return ChatChannel.UNRECOGNIZED;
        }
    }

    /**
     * Gets the name of a chat channel
     * @param chatChannel The chat channel
     * @return The name of the chat channel
     */
    public static String getChatChannelName(ChatChannel chatChannel) {
        switch (chatChannel) {
            case TEAM_CHANNEL:
                return "Team";
            case PUBLIC_CHANNEL:
                return "Public";
            case ALLY_CHANNEL:
                return "Ally";
            default:
                // UNRECOGNIZED and any other channel display as "Invalid".
                return "Invalid";
        }
    }

}
