/*
 * Backs /voucher list under the admin permission; its own VoucherCommandService sends the sender a
 * configured header followed by one line per voucher definition.
 */
package cc.elrolio.damascus.bukkit.general.voucher.command;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;

public final class VoucherListCommand {

    private final VoucherCommandService commandService;

    public VoucherListCommand(IVoucherHandler voucherHandler) {
        this.commandService = new VoucherCommandService(voucherHandler);
    }

    @SubCommand(label = "list", parent = "voucher", permission = "damascus.voucher.admin")
    public void executeList(CommandSender sender) {
        this.commandService.executeList(sender);
    }
}
