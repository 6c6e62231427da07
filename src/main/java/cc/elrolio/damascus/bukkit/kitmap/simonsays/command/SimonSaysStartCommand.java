/*
 * Registers the start subcommand under simonsays, which asks the handler to begin a round and
 * tells the sender if a round is already running or the start returns zero.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.command;

import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

@SuppressWarnings("unused")
public final class SimonSaysStartCommand {

    private final SimonSaysCommandService commandService;

    public SimonSaysStartCommand(ISimonSaysHandler simonSaysHandler) {
        this.commandService = new SimonSaysCommandService(simonSaysHandler);
    }

    /**
     * Uses the same admin permission as its parent command, and the parent value has to match that
     * command's label.
     */
    @SubCommand(label = "start", permission = "damascus.simonsays.admin", parent = "simonsays")
    public void executeStart(CommandSender sender) {
        commandService.executeStart(sender);
    }
}
