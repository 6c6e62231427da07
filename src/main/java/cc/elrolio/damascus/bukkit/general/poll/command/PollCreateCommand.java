/*
 * Handles the create subcommand under poll by passing the question to
 * PollCommandService.executeCreate.
 */
package cc.elrolio.damascus.bukkit.general.poll.command;

import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class PollCreateCommand {

    private final PollCommandService commandService;

    public PollCreateCommand(final PollHandler pollHandler) {
        this.commandService = new PollCommandService(pollHandler);
    }

    @SubCommand(
            label = "create",
            permission = "damascus.poll.admin",
            parent = "poll",
            appendStrings = true
    )
    public void executeCreate(Player sender, @Parameter(name = "question") @Optional("") final String question) {
        // The question defaults to an empty string when none is given, and the service then opens
        // the menu builder. Otherwise it creates the poll at once and sends the creator a message
        // with the new poll's ID.
        this.commandService.executeCreate(sender, question);
    }
}
