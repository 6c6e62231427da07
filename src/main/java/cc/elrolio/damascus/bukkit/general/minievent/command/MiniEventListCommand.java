/*
 * Binds /minievent list to the service, which sends a header and one line per available event type
 * with its name and description.
 */
package cc.elrolio.damascus.bukkit.general.minievent.command;

import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

/**
 * /minievent list - lists the available MiniEvent types and their descriptions.
 */
public final class MiniEventListCommand {

    private final MiniEventCommandService commandService;

    public MiniEventListCommand(IMiniEventHandler miniEventHandler) {
        this.commandService = new MiniEventCommandService(miniEventHandler);
    }

    /**
     * Unlike start and stop, this annotation sets no permission of its own.
     */
    @SubCommand(label = "list", parent = "minievent")
    public void executeList(final CommandSender sender) {
        commandService.executeList(sender);
    }
}
