package cc.elrolio.damascus.bukkit.general.voucher.command;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherDefinition;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.voucher.menu.VoucherMainMenu;
import cc.elrolio.damascus.bukkit.general.voucher.menu.VoucherPendingMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command service for {@link VoucherCommand}.
 * <p>
 * Holds the behaviour of each {@code /voucher} sub command and the pending
 * vouchers menu. The command classes only delegate here.
 */
@RequiredArgsConstructor
public class VoucherCommandService {

    private static final String ADMIN_PERMISSION = "damascus.voucher.admin";

    private final IVoucherHandler voucherHandler;

    /**
     * Opens the vouchers menu for a player.
     *
     * @param sender command sender
     */
    public void execute(Player sender) {
        new VoucherMainMenu(voucherHandler).openMenu(sender);
    }

    /**
     * Opens the menu listing the vouchers queued for a player.
     *
     * @param sender command sender
     */
    public void executePending(Player sender) {
        new VoucherPendingMenu(voucherHandler).openMenu(sender);
    }

    /**
     * Gives a voucher to another player, queueing it when their inventory is full.
     *
     * @param sender    command sender
     * @param player target player
     * @param voucherId voucher definition id
     */
    public void executeGive(CommandSender sender,  @Parameter(name = "player") Player player, @Parameter(name = "voucher_id") String voucherId) {
        // Definition ids are matched case-insensitively by the handler.
        Optional<VoucherDefinition> definitionOpt = voucherHandler.findDefinition(voucherId);

        // An unknown id only messages the sender, and nothing is given.
        if (!definitionOpt.isPresent()) {
            sender.sendMessage(CC.chat(VoucherConfig.UNKNOWN_VOUCHER_MESSAGE));
            return;
        }

        // The result of give is ignored. The sender gets the same "given" message whether the
        // voucher was delivered or queued as pending.
        voucherHandler.give(player, definitionOpt.get());
        sender.sendMessage(CC.chat(VoucherConfig.GIVEN_MESSAGE
                .replace("%voucher_name%", CC.chat(definitionOpt.get().getDisplayName()))
                .replace("%player%", player.getName())));
    }

    /**
     * Lists every registered voucher definition.
     *
     * @param sender command sender
     */
    public void executeList(CommandSender sender) {
        sender.sendMessage(CC.chat(VoucherConfig.LIST_HEADER));

        // With no definitions, only the header is sent.
        for (VoucherDefinition definition : voucherHandler.getDefinitions()) {
            sender.sendMessage(CC.chat(VoucherConfig.LIST_LINE
                    .replace("%id%", definition.getId())
                    .replace("%voucher_name%", CC.chat(definition.getDisplayName()))
                    .replace("%onetime%", Boolean.toString(definition.isOneTime()))));
        }
    }
}
