/*
 * Binds the root kit command to a KitCommandService built from the given kit handler and logger.
 * The kit argument defaults to an empty string when omitted, and the service treats that as no kit
 * being named.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.command;

import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

public final class KitCommand {

    private final KitCommandService commandService;

    public KitCommand(IKitHandler kitHandler, Logger logger) {
        this.commandService = new KitCommandService(kitHandler, logger);
    }

    @Command(label = "kit")
    public void execute(CommandSender sender, @Parameter(name = "kit") @Optional("") String kitName) {
        this.commandService.execute(sender, kitName);
    }
}
