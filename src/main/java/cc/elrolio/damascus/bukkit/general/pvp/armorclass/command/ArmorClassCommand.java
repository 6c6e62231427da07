/*
 * Declares the "armorclass" command, with alias "armorclasses", for players. It forwards to a
 * service that opens the armor class main menu.
 */
package cc.elrolio.damascus.bukkit.general.pvp.armorclass.command;

import cc.elrolio.damascus.api.armorclass.handler.IArmorClassHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class ArmorClassCommand {

    private final ArmorClassCommandService commandService;

    /**
     * Each command class builds its own service from the same handler and server; the service
     * keeps no other state.
     */
    public ArmorClassCommand(final IArmorClassHandler armorClassHandler, final Server server) {
        this.commandService = new ArmorClassCommandService(armorClassHandler, server);
    }

    @Command(
            label = "armorclass",
            aliases = "armorclasses"
    )
    public void execute(final Player player) {
        this.commandService.execute(player);
    }

}
