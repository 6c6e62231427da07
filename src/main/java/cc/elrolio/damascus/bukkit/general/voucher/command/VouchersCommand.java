/*
 * Backs /vouchers with no permission set, delegating to a VoucherCommandService that opens the
 * menu of vouchers queued for the calling player.
 */
package cc.elrolio.damascus.bukkit.general.voucher.command;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class VouchersCommand {

    private final VoucherCommandService commandService;

    public VouchersCommand(IVoucherHandler voucherHandler) {
        this.commandService = new VoucherCommandService(voucherHandler);
    }

    @Command(label = "vouchers")
    public void executePending(Player sender) {
        this.commandService.executePending(sender);
    }
}
