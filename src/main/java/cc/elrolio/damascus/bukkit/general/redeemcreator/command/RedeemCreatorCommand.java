/*
 * Root /redeemcreator command for senders who have the admin permission. Running it with no
 * subcommand prints the redeem code list through the service.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.command;

import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.command.CommandSender;

public final class RedeemCreatorCommand {

    private final RedeemCreatorCommandService commandService;

    public RedeemCreatorCommand(IRedeemCreatorHandler redeemCreatorHandler) {
        this.commandService = new RedeemCreatorCommandService(redeemCreatorHandler);
    }

    @Command(label = "redeemcreator", permission = "damascus.redeemcreator.admin")
    public void execute(CommandSender sender) {
        this.commandService.execute(sender);
    }
}
