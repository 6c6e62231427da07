/*
 * Registers multiple as a keyall subcommand under the admin permission. It opens the menu built
 * around the handler for the calling player, who must be a Player because the result is a menu.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class KeyAllMultipleCommand {

    private final KeyAllCommandService commandService;

    public KeyAllMultipleCommand(final IKeyAllHandler keyAllHandler) {
        this.commandService = new KeyAllCommandService(keyAllHandler);
    }

    @SubCommand(label = "multiple", permission = "damascus.keyall.admin", parent = "keyall")
    public void executeMultiple(final Player player) {
        this.commandService.executeMultiple(player);
    }
}
