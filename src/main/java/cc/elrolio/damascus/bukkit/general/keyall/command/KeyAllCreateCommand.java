/*
 * Registers create as a subcommand of keyall under the admin permission. It takes the new id as
 * its only argument and passes it straight to its own command service instance.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class KeyAllCreateCommand {

    private final KeyAllCommandService commandService;

    public KeyAllCreateCommand(final IKeyAllHandler keyAllHandler) {
        this.commandService = new KeyAllCommandService(keyAllHandler);
    }

    /**
     * Any sender can run this, console included, because it only replies in chat. A duplicate id
     * is reported, not overwritten.
     */
    @SubCommand(label = "create", permission = "damascus.keyall.admin", parent = "keyall")
    public void executeCreate(final CommandSender sender, @Parameter(name = "id") final String id) {
        this.commandService.executeCreate(sender, id);
    }
}
