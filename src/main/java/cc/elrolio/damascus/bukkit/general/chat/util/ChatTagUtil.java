/*
 * Builds the chat tag shown for a player by joining the content tag and the kill-tag chat prefix
 * with one space, leaving out whichever part is empty. A handler that is not bound in the API adds
 * nothing.
 */
package cc.elrolio.damascus.bukkit.general.chat.util;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;

import java.util.UUID;

import lombok.experimental.UtilityClass;

@UtilityClass
public class ChatTagUtil {

    public static String of(UUID uuid) {
        DamascusAPI api = DamascusAPI.getInstance();
        // Returns an empty string before the API is set up, so callers never get null.
        if (api == null) return "";

        StringBuilder builder = new StringBuilder();

        String tag = api.maybe(IContentHandler.class)
                .map(handler -> handler.getTag(uuid))
                .orElse("");
        if (!tag.isEmpty()) {
            builder.append(tag);
        }

        String killTag = api.maybe(IKillTagHandler.class)
                .map(handler -> handler.getChatPrefix(uuid))
                .orElse("");
        if (!killTag.isEmpty()) {
            // The space is added only when a content tag was already appended: tags "A" and "B"
            // give "A B", while an empty tag and "B" give "B".
            builder.append(builder.length() > 0 ? " " : "").append(killTag);
        }

        return builder.toString();
    }

}
