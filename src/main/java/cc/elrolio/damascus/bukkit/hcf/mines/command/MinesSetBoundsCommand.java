package cc.elrolio.damascus.bukkit.hcf.mines.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

/**
 * Handles /mines setbounds. It needs a Player because the wand selection is looked up by the sender's UUID.
 */
public final class MinesSetBoundsCommand {

    private final MinesCommandService commandService;

    /**
     * Built the same way as the other mines commands, with its own service.
     */
    public MinesSetBoundsCommand(IMinesHandler minesHandler, IEventSelectionHandler eventSelectionHandler) {
        this.commandService = new MinesCommandService(minesHandler, eventSelectionHandler);
    }

    @SubCommand(label = "setbounds", permission = "damascus.mines.admin", parent = "mines")
    public void executeSetBounds(Player player) {
        this.commandService.executeSetBounds(player);
    }
}
