/*
 * Handles the results subcommand under poll by delegating to PollCommandService.executeResults.
 */
package cc.elrolio.damascus.bukkit.general.poll.command;

import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class PollResultsCommand {

    private final PollCommandService commandService;

    public PollResultsCommand(final PollHandler pollHandler) {
        this.commandService = new PollCommandService(pollHandler);
    }

    @SubCommand(
            label = "results",
            permission = "damascus.poll.admin",
            parent = "poll"
    )
    public void executeResults(Player sender) {
        // If no poll is active, the player gets the no-active-poll message. Otherwise a results
        // menu for the active poll is opened.
        this.commandService.executeResults(sender);
    }
}
