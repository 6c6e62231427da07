/*
 * Registers "live" under "content" with no permission; it takes a Player and toggles that player's
 * own live state through ContentCommandService.executeLive.
 */
package cc.elrolio.damascus.bukkit.general.content.command;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class ContentLiveCommand {

    private final ContentCommandService commandService;

    public ContentLiveCommand(IContentHandler contentHandler) {
        commandService = new ContentCommandService(contentHandler);
    }

    @SubCommand(label = "live", parent = "content")
    public void executeLive(Player player) {
        commandService.executeLive(player);
    }
}
