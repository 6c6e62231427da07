/*
 * Registers "stats" under "content" with no permission, showing a creator's type and live counters
 * through ContentCommandService.executeStats.
 */
package cc.elrolio.damascus.bukkit.general.content.command;

import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class ContentStatsCommand {

    private final ContentCommandService commandService;

    public ContentStatsCommand(IContentHandler contentHandler) {
        commandService = new ContentCommandService(contentHandler);
    }

    @SubCommand(label = "stats", parent = "content")
    public void executeStats(CommandSender sender, @Parameter(name = "player") @Optional(value = "") String name) {
        // An omitted player argument arrives as an empty string, which the service replaces with
        // the sender's own name.
        commandService.executeStats(sender, name);
    }
}
