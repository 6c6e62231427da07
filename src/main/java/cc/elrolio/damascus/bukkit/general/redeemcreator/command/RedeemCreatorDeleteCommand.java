/*
 * Subcommand of redeemcreator that deletes a redeem code by name. The service reports either the
 * deletion or an invalid-code message, depending on what the handler returns.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.command;

import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class RedeemCreatorDeleteCommand {

    private final RedeemCreatorCommandService commandService;

    public RedeemCreatorDeleteCommand(IRedeemCreatorHandler redeemCreatorHandler) {
        this.commandService = new RedeemCreatorCommandService(redeemCreatorHandler);
    }

    @SubCommand(label = "delete", permission = "damascus.redeemcreator.admin", parent = "redeemcreator")
    public void executeDelete(CommandSender sender, @Parameter(name = "code") String code) {
        this.commandService.executeDelete(sender, code);
    }
}
