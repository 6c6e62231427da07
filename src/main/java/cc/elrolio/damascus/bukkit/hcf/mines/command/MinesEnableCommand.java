/*
 * Exposes /mines enable as a subcommand of mines under the same admin permission, delegating to
 * its own MinesCommandService.
 */
package cc.elrolio.damascus.bukkit.hcf.mines.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * Handles /mines enable, which switches the zone on once its bounds are set.
 */
public final class MinesEnableCommand {

    private final MinesCommandService commandService;

    public MinesEnableCommand(IMinesHandler minesHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new MinesCommandService(minesHandler, eventSelectionHandler);
    }

    /**
     * Any sender may run it; executeEnable refuses with NO_BOUNDS while no bounds are set, and the
     * zone then stays off.
     */
    @SubCommand(label = "enable", permission = "damascus.mines.admin", parent = "mines")
    public void executeEnable(CommandSender sender) {
        this.commandService.executeEnable(sender);
    }
}
