/*
 * Backs the /voucher command for holders of the admin permission by passing the player to its own
 * VoucherCommandService, which opens the main vouchers menu.
 */
package cc.elrolio.damascus.bukkit.general.voucher.command;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class VoucherCommand {

    private final VoucherCommandService commandService;

    public VoucherCommand(IVoucherHandler voucherHandler) {
        this.commandService = new VoucherCommandService(voucherHandler);
    }

    @Command(label = "voucher", permission = "damascus.voucher.admin")
    public void execute(Player player) {
        this.commandService.execute(player);
    }
}
