/*
 * Binds the base poll command, guarded by the poll admin permission, to PollCommandService, whose
 * execute opens the poll list menu for the player.
 */
package cc.elrolio.damascus.bukkit.general.poll.command;

import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class PollCommand {

    private final PollCommandService commandService;

    public PollCommand(final PollHandler pollHandler) {
        // Each command class builds its own service around the PollHandler it is given.
        this.commandService = new PollCommandService(pollHandler);
    }

    @Command(
            label = "poll",
            permission = "damascus.poll.admin"
    )
    public void execute(Player sender) {
        this.commandService.execute(sender);
    }
}
