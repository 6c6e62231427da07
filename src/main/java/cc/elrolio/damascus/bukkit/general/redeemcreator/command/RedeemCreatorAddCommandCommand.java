/*
 * Subcommand of redeemcreator that attaches a command to an existing redeem code. It hands the
 * sender and both arguments to its own RedeemCreatorCommandService, which does the lookup and
 * sends the reply.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.command;

import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class RedeemCreatorAddCommandCommand {

    private final RedeemCreatorCommandService commandService;

    public RedeemCreatorAddCommandCommand(IRedeemCreatorHandler redeemCreatorHandler) {
        // Each subcommand class builds its own service around the same handler. The service keeps
        // no state except the handler, so the separate copies behave the same.
        this.commandService = new RedeemCreatorCommandService(redeemCreatorHandler);
    }

    @SubCommand(label = "addcommand", permission = "damascus.redeemcreator.admin", parent = "redeemcreator", appendStrings = true)
    public void executeAddCommand(CommandSender sender, @Parameter(name = "code") String code, @Parameter(name = "command") String command) {
        this.commandService.executeAddCommand(sender, code, command);
    }
}
