/*
 * Registers edit as a keyall subcommand under the admin permission. It opens the edit menu for the
 * key-all with the given id, through its own command service instance.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class KeyAllEditCommand {

    private final KeyAllCommandService commandService;

    public KeyAllEditCommand(final IKeyAllHandler keyAllHandler) {
        this.commandService = new KeyAllCommandService(keyAllHandler);
    }

    /**
     * The sender must be a Player because the outcome is an inventory menu.
     */
    @SubCommand(label = "edit", permission = "damascus.keyall.admin", parent = "keyall")
    public void executeEdit(final Player player, @Parameter(name = "id") final String id) {
        this.commandService.executeEdit(player, id);
    }
}
