/*
 * Registers give as a keyall subcommand under the admin permission. Through its own command
 * service, it hands the key-all's item to each online player who qualifies.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class KeyAllGiveCommand {

    private final KeyAllCommandService commandService;

    public KeyAllGiveCommand(final IKeyAllHandler keyAllHandler) {
        this.commandService = new KeyAllCommandService(keyAllHandler);
    }

    /**
     * Unlike the sibling subcommands, the argument here is named keyall_id, not id. Console
     * senders can run it and get the recipient count back.
     */
    @SubCommand(label = "give", permission = "damascus.keyall.admin", parent = "keyall")
    public void executeGive(final CommandSender sender, @Parameter(name = "keyall_id") final String id) {
        this.commandService.executeGive(sender, id);
    }
}
