/*
 * Registers the root mines label under the admin permission and hands the work to a privately
 * built MinesCommandService, which keeps no zone state of its own.
 */
package cc.elrolio.damascus.bukkit.hcf.mines.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

/**
 * Root /mines command; it shows the status lines of The Mines.
 */
public final class MinesCommand {

    private final MinesCommandService commandService;

    public MinesCommand(IMinesHandler minesHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new MinesCommandService(minesHandler, eventSelectionHandler);
    }

    @Command(label = "mines", permission = "damascus.mines.admin")
    public void execute(CommandSender sender) {
        // Read-only: only executeInfo is called, so this command never changes the zone.
        this.commandService.executeInfo(sender);
    }
}
