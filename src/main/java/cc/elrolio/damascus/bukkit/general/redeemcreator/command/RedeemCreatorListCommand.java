/*
 * Subcommand of redeemcreator that prints every redeem code with its usage, limit and command
 * count. It produces the same output as the bare root command.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.command;

import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class RedeemCreatorListCommand {

    private final RedeemCreatorCommandService commandService;

    public RedeemCreatorListCommand(IRedeemCreatorHandler redeemCreatorHandler) {
        this.commandService = new RedeemCreatorCommandService(redeemCreatorHandler);
    }

    @SubCommand(label = "list", permission = "damascus.redeemcreator.admin", parent = "redeemcreator")
    public void executeList(CommandSender sender) {
        this.commandService.executeList(sender);
    }
}
