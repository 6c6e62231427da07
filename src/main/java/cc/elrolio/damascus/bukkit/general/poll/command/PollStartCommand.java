/*
 * Handles the start subcommand under poll by passing the poll ID argument to
 * PollCommandService.executeStart.
 */
package cc.elrolio.damascus.bukkit.general.poll.command;

import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class PollStartCommand {

    private final PollCommandService commandService;

    public PollStartCommand(final PollHandler pollHandler) {
        this.commandService = new PollCommandService(pollHandler);
    }

    @SubCommand(
            label = "start",
            permission = "damascus.poll.admin",
            parent = "poll"
    )
    public void executeStart(CommandSender sender, @Parameter(name = "id") int pollId) {
        // The service messages the sender only for a NOT_FOUND or ALREADY_ACTIVE result from
        // PollHandler.start. Any other result, including a successful start, gets no reply here.
        this.commandService.executeStart(sender, pollId);
    }
}
