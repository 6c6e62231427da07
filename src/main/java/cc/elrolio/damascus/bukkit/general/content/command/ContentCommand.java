/*
 * Root "content" command, limited to the admin permission; run without a subcommand it shows the
 * creator list.
 */
package cc.elrolio.damascus.bukkit.general.content.command;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class ContentCommand {

    private final ContentCommandService commandService;

    public ContentCommand(IContentHandler contentHandler) {
        // Each command class builds its own service around the handler it receives.
        commandService = new ContentCommandService(contentHandler);
    }

    @Command(label = "content", permission = "damascus.content.admin")
    public void execute(CommandSender sender) {
        commandService.execute(sender);
    }
}
