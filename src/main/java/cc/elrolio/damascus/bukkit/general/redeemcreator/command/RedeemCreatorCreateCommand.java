/*
 * Subcommand of redeemcreator that creates a redeem code with a use limit. The parameter framework
 * parses max_uses as an int, and the service then calls the handler and reports whether the code
 * already existed.
 */
package cc.elrolio.damascus.bukkit.general.redeemcreator.command;

import cc.elrolio.damascus.api.redeemcreator.handler.IRedeemCreatorHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class RedeemCreatorCreateCommand {

    private final RedeemCreatorCommandService commandService;

    public RedeemCreatorCreateCommand(IRedeemCreatorHandler redeemCreatorHandler) {
        this.commandService = new RedeemCreatorCommandService(redeemCreatorHandler);
    }

    @SubCommand(label = "create", permission = "damascus.redeemcreator.admin", parent = "redeemcreator")
    public void executeCreate(CommandSender sender, @Parameter(name = "code") String code, @Parameter(name = "max_uses") int maxUses) {
        this.commandService.executeCreate(sender, code, maxUses);
    }
}
