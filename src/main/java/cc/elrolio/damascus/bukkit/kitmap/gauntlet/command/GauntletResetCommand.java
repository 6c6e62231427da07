/*
 * Binds the admin-only reset subcommand to any command sender.
 */
package cc.elrolio.damascus.bukkit.kitmap.gauntlet.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;

import org.bukkit.command.CommandSender;

public final class GauntletResetCommand {

    private final GauntletCommandService commandService;

    public GauntletResetCommand(final GauntletHandler gauntletHandler) {
        this.commandService = new GauntletCommandService(gauntletHandler);
    }

    @SubCommand(label = "reset", permission = "damascus.gauntlet.admin", parent = "gauntlet")
    public void executeReset(final CommandSender sender) {
        // The service calls reset on the handler first, then always sends the reset message. There
        // is no failure branch.
        this.commandService.executeReset(sender);
    }

}
