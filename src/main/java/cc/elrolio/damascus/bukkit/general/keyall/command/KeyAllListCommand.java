/*
 * Registers list as a keyall subcommand under the admin permission. It opens the menu of key-alls
 * for the calling player, which is exactly what the bare keyall command does.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.entity.Player;

public final class KeyAllListCommand {

    private final KeyAllCommandService commandService;

    public KeyAllListCommand(final IKeyAllHandler keyAllHandler) {
        this.commandService = new KeyAllCommandService(keyAllHandler);
    }

    @SubCommand(label = "list", permission = "damascus.keyall.admin", parent = "keyall")
    public void executeList(final Player player) {
        this.commandService.executeList(player);
    }
}
