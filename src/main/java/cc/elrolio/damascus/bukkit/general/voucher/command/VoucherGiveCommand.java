/*
 * Backs /voucher give with a target player and a voucher id under the admin permission. Its own
 * VoucherCommandService looks the id up and reports an unknown id to the sender; otherwise it
 * gives the voucher to the target player and confirms.
 */
package cc.elrolio.damascus.bukkit.general.voucher.command;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class VoucherGiveCommand {

    private final VoucherCommandService commandService;

    public VoucherGiveCommand(IVoucherHandler voucherHandler) {
        this.commandService = new VoucherCommandService(voucherHandler);
    }

    @SubCommand(label = "give", parent = "voucher", permission = "damascus.voucher.admin")
    public void executeGive(CommandSender sender, @Parameter(name = "player") Player player,
                            @Parameter(name = "voucher_id") String voucherId) {
        this.commandService.executeGive(sender, player, voucherId);
    }
}
