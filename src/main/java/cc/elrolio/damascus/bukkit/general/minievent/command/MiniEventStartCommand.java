/*
 * Binds /minievent start with a type argument to the service, which validates the name and asks
 * the handler to start that event.
 */
package cc.elrolio.damascus.bukkit.general.minievent.command;

import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * /minievent start <type> - starts a specific MiniEvent type.
 */
public final class MiniEventStartCommand {

    private final MiniEventCommandService commandService;

    public MiniEventStartCommand(IMiniEventHandler miniEventHandler) {
        this.commandService = new MiniEventCommandService(miniEventHandler);
    }

    /**
     * The type parameter arrives as raw text; parsing and all validation messages are handled in
     * the service's executeStart.
     */
    @SubCommand(label = "start", permission = "damascus.minievent.admin", parent = "minievent")
    public void executeStart(final CommandSender sender, @Parameter(name = "type") final String typeName) {
        commandService.executeStart(sender, typeName);
    }
}
