/*
 * Registers the admin-only "list" subcommand under "content" and forwards to
 * ContentCommandService.executeList, the same listing the bare content command shows to the
 * sender.
 */
package cc.elrolio.damascus.bukkit.general.content.command;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class ContentListCommand {

    private final ContentCommandService commandService;

    public ContentListCommand(IContentHandler contentHandler) {
        commandService = new ContentCommandService(contentHandler);
    }

    @SubCommand(label = "list", permission = "damascus.content.admin", parent = "content")
    public void executeList(CommandSender sender) {
        commandService.executeList(sender);
    }
}
