/*
 * Binds the admin-only scan subcommand to a player sender.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.entity.Player;

public final class GauntletScanCommand {

    private final GauntletCommandService commandService;

    public GauntletScanCommand(final GauntletHandler gauntletHandler) {
        this.commandService = new GauntletCommandService(gauntletHandler);
    }

    @SubCommand(label = "scan", permission = "damascus.gauntlet.admin", parent = "gauntlet")
    public void executeScan(final Player player) {
        // The player's current location is the scan origin. The count returned by scanChests fills
        // %count% in the reply.
        this.commandService.executeScan(player);
    }

}
