/*
 * Registers the admin-only "remove" subcommand under "content" and forwards the player name to
 * ContentCommandService.executeRemove, which deletes that player's creator record if one exists.
 */
package cc.elrolio.damascus.bukkit.general.content.command;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class ContentRemoveCommand {

    private final ContentCommandService commandService;

    public ContentRemoveCommand(IContentHandler contentHandler) {
        commandService = new ContentCommandService(contentHandler);
    }

    @SubCommand(label = "remove", permission = "damascus.content.admin", parent = "content")
    public void executeRemove(CommandSender sender, @Parameter(name = "player") String name) {
        // The name is passed as typed; turning it into a UUID happens in the service.
        commandService.executeRemove(sender, name);
    }
}
