/*
 * Registers the admin command simonsays, with alias ss, which reports whether a Simon Says round
 * is running by delegating to its own command service built around the shared handler.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.command;

import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

@SuppressWarnings("unused")
public final class SimonSaysCommand {

    private final SimonSaysCommandService commandService;

    public SimonSaysCommand(ISimonSaysHandler simonSaysHandler) {
        this.commandService = new SimonSaysCommandService(simonSaysHandler);
    }

    /**
     * The base label here is the parent that the start and stop subcommands name.
     */
    @Command(label = "simonsays", aliases = "ss", permission = "damascus.simonsays.admin")
    public void execute(CommandSender sender) {
        commandService.execute(sender);
    }
}
