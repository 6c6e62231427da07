/*
 * Binds the kit help subcommand to a KitCommandService built from the given kit handler and
 * logger. It calls the one-argument execute, which only sends the help lines, so no handler checks
 * run on this path.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

public final class KitHelpCommand {

    private final KitCommandService commandService;

    public KitHelpCommand(IKitHandler kitHandler, Logger logger) {
        this.commandService = new KitCommandService(kitHandler, logger);
    }

    @SubCommand(label = "help", permission = "damascus.kit.help", parent = "kit")
    public void execute(CommandSender sender) {
        this.commandService.execute(sender);
    }
}
