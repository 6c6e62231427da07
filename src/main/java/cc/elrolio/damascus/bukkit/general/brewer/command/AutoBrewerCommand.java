/*
 * Exposes the autobrewer command and its two aliases, passing each call to a command service built
 * from the given handler, which sends the configured help lines to the sender.
 */
package cc.elrolio.damascus.bukkit.general.brewer.command;

import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class AutoBrewerCommand {

    private final AutoBrewerCommandService commandService;

    public AutoBrewerCommand(final AutoBrewerHandler handler) {
        this.commandService = new AutoBrewerCommandService(handler);
    }

    @Command(
            label = "autobrewer",
            aliases = { "brewer", "fancybrewer" },
            permission = ""
    )
    public void help(final CommandSender sender) {
        this.commandService.help(sender);
    }

}
