/*
 * Handles the list subcommand under poll. It does the same as the bare poll command and opens the
 * poll list menu for the player.
 */
package cc.elrolio.damascus.bukkit.general.poll.command;

import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class PollListCommand {

    private final PollCommandService commandService;

    public PollListCommand(final PollHandler pollHandler) {
        this.commandService = new PollCommandService(pollHandler);
    }

    @SubCommand(
            label = "list",
            permission = "damascus.poll.admin",
            parent = "poll"
    )
    public void executeList(Player sender) {
        // The sender must be a Player, because the menu is opened on that player.
        this.commandService.executeList(sender);
    }
}
