/*
 * Binds the admin-only additem subcommand under gauntlet to a player sender.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.entity.Player;

public final class GauntletAddItemCommand {

    private final GauntletCommandService commandService;

    public GauntletAddItemCommand(final GauntletHandler gauntletHandler) {
        // Each command class builds its own service around the given handler. The service holds no
        // state besides that handler.
        this.commandService = new GauntletCommandService(gauntletHandler);
    }

    @SubCommand(label = "additem", permission = "damascus.gauntlet.admin", parent = "gauntlet")
    public void executeAddItem(final Player player) {
        // The service rejects a null or air item in hand with a message, and otherwise adds it to
        // the loadout.
        this.commandService.executeAddItem(player);
    }

}
