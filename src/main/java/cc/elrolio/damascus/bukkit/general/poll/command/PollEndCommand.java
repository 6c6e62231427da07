/*
 * Handles the end subcommand under poll by delegating to PollCommandService.executeEnd.
 */
package cc.elrolio.damascus.bukkit.general.poll.command;

import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class PollEndCommand {

    private final PollCommandService commandService;

    public PollEndCommand(final PollHandler pollHandler) {
        this.commandService = new PollCommandService(pollHandler);
    }

    @SubCommand(
            label = "end",
            permission = "damascus.poll.admin",
            parent = "poll"
    )
    public void executeEnd(CommandSender sender) {
        // The sender gets a reply only when there was no active poll to end. A successful end
        // sends nothing from here.
        this.commandService.executeEnd(sender);
    }
}
