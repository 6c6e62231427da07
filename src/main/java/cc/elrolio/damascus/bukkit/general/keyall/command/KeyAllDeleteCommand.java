/*
 * Registers delete as a subcommand of keyall under the admin permission and forwards the id to its
 * own command service instance.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class KeyAllDeleteCommand {

    private final KeyAllCommandService commandService;

    public KeyAllDeleteCommand(final IKeyAllHandler keyAllHandler) {
        this.commandService = new KeyAllCommandService(keyAllHandler);
    }

    /**
     * This works from the console too. Deleting removes the key-all from memory and from the
     * record store, and an unknown id only gets a not-found reply.
     */
    @SubCommand(label = "delete", permission = "damascus.keyall.admin", parent = "keyall")
    public void executeDelete(final CommandSender sender, @Parameter(name = "id") final String id) {
        this.commandService.executeDelete(sender, id);
    }
}
