/*
 * Binds /minievent stop to the service, which asks the handler to end the current event and
 * reports when none is running.
 */
package cc.elrolio.damascus.bukkit.general.minievent.command;

import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * /minievent stop - ends the currently active MiniEvent.
 */
public final class MiniEventStopCommand {

    private final MiniEventCommandService commandService;

    public MiniEventStopCommand(IMiniEventHandler miniEventHandler) {
        this.commandService = new MiniEventCommandService(miniEventHandler);
    }

    /**
     * Requires the same admin permission as the base command and start; the command takes no
     * arguments.
     */
    @SubCommand(label = "stop", permission = "damascus.minievent.admin", parent = "minievent")
    public void executeStop(final CommandSender sender) {
        commandService.executeStop(sender);
    }
}
