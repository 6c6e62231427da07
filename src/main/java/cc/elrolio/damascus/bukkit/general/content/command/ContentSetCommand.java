/*
 * Registers the admin-only "set" subcommand under "content", taking a player name and a type and
 * forwarding both to ContentCommandService.executeSet to assign that creator type.
 */
package cc.elrolio.damascus.bukkit.general.content.command;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class ContentSetCommand {

    private final ContentCommandService commandService;

    public ContentSetCommand(IContentHandler contentHandler) {
        commandService = new ContentCommandService(contentHandler);
    }

    @SubCommand(label = "set", permission = "damascus.content.admin", parent = "content")
    public void executeSet(CommandSender sender, @Parameter(name = "player") String name,
                           @Parameter(name = "type") String type) {
        // Checking the type and whether the player has ever joined both happen in the service.
        commandService.executeSet(sender, name, type);
    }
}
