/*
 * Registers the root keyall command under the admin permission and hands it to a command service
 * built around the shared key-all handler, which opens the list menu for the calling player.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class KeyAllCommand {

    private final KeyAllCommandService commandService;

    public KeyAllCommand(final IKeyAllHandler keyAllHandler) {
        this.commandService = new KeyAllCommandService(keyAllHandler);
    }

    @Command(label = "keyall", permission = "damascus.keyall.admin")
    public void execute(final Player player) {
        this.commandService.execute(player);
    }
}
