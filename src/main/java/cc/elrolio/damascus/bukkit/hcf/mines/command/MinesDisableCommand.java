/*
 * Exposes /mines disable as a subcommand of mines under the same admin permission; it builds its
 * own MinesCommandService and passes the sender straight to executeDisable.
 */
package cc.elrolio.damascus.bukkit.hcf.mines.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Handles /mines disable, which switches the zone off and keeps its bounds.
 */
public final class MinesDisableCommand {

    private final MinesCommandService commandService;

    public MinesDisableCommand(IMinesHandler minesHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new MinesCommandService(minesHandler, eventSelectionHandler);
    }

    /**
     * Takes a CommandSender rather than a Player, so the console can run it too, unlike setbounds.
     */
    @SubCommand(label = "disable", permission = "damascus.mines.admin", parent = "mines")
    public void executeDisable(CommandSender sender) {
        this.commandService.executeDisable(sender);
    }
}
