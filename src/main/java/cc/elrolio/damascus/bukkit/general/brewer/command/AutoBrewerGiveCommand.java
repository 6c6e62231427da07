/*
 * Binds the give sub-command under the autobrewer command and passes the sender, target and amount
 * straight to a command service built from the handler, where all checks and item handling take
 * place.
 */
package cc.elrolio.damascus.bukkit.general.brewer.command;

import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class AutoBrewerGiveCommand {

    private final AutoBrewerCommandService commandService;

    /**
     * Each command class builds its own service, and the service keeps no state besides the
     * handler, so the separate instances behave alike.
     */
    public AutoBrewerGiveCommand(final AutoBrewerHandler handler) {
        this.commandService = new AutoBrewerCommandService(handler);
    }

    @SubCommand(
            label = "give",
            parent = "autobrewer",
            permission = ""
    )
    public void give(
            final CommandSender sender,
            @Parameter(name = "target") final Player target,
            @Parameter(name = "amount") final Integer amount
    ) {
        this.commandService.give(sender, target, amount);
    }

}
