/*
 * Registers the stop subcommand under simonsays, which asks the handler to end the round and tells
 * the sender only when there was nothing running to stop.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.command;

import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

@SuppressWarnings("unused")
public final class SimonSaysStopCommand {

    private final SimonSaysCommandService commandService;

    public SimonSaysStopCommand(ISimonSaysHandler simonSaysHandler) {
        this.commandService = new SimonSaysCommandService(simonSaysHandler);
    }

    /**
     * Uses the same admin permission as its parent command, and the parent value has to match that
     * command's label.
     */
    @SubCommand(label = "stop", permission = "damascus.simonsays.admin", parent = "simonsays")
    public void executeStop(CommandSender sender) {
        commandService.executeStop(sender);
    }
}
