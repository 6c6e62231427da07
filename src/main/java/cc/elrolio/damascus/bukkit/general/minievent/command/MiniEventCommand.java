/*
 * Binds the base /minievent command, alias me, to the shared service, which reports the active
 * event and its remaining time.
 */
package cc.elrolio.damascus.bukkit.general.minievent.command;

import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

/**
 * /minievent - shows the active MiniEvent and remaining time.
 */
public final class MiniEventCommand {

    private final MiniEventCommandService commandService;

    public MiniEventCommand(IMiniEventHandler miniEventHandler) {
        // Each command class builds its own service around the given handler; the service keeps no
        // other state, so separate instances behave alike.
        this.commandService = new MiniEventCommandService(miniEventHandler);
    }

    @Command(label = "minievent", aliases = "me", permission = "damascus.minievent.admin")
    public void execute(final CommandSender sender) {
        commandService.execute(sender);
    }
}
