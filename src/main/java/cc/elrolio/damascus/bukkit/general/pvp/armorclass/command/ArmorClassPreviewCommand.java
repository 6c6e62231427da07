/*
 * Declares the "preview" subcommand under "armorclass", with no permission set in its annotation.
 * It forwards the player and class id to the service, which opens the preview menu for that class.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.command;

import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class ArmorClassPreviewCommand {

    private final ArmorClassCommandService commandService;

    /**
     * Builds a private service from the handler and server.
     */
    public ArmorClassPreviewCommand(final IArmorClassHandler armorClassHandler, final Server server) {
        this.commandService = new ArmorClassCommandService(armorClassHandler, server);
    }

    /**
     * Taking a Player rather than a CommandSender matches the service method, which opens a menu
     * for that player.
     */
    @SubCommand(
            label = "preview",
            parent = "armorclass"
    )
    public void executePreview(
            final Player player,
            @Parameter(name = "class") final String className
    ) {
        this.commandService.executePreview(player, className);
    }

}
