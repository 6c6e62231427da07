/*
 * Shows a 9-slot confirmation for one voucher definition: confirm in slot 2, the voucher item in
 * slot 4 and cancel in slot 6. Confirming closes the inventory and asks the handler to redeem the
 * definition's id. Three failure results are turned into chat messages. Any other result, success
 * included, sends nothing from here. VoucherListener opens this menu after its own lookup and
 * one-time check.
 */
package cc.elrolio.damascus.bukkit.general.voucher.menu;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherDefinition;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Confirmation menu shown when a voucher item is right-clicked. Confirming
 * redeems the voucher; cancelling closes the menu.
 */
@AllArgsConstructor
public class VoucherRedeemMenu extends Menu {

    private final IVoucherHandler voucherHandler;
    /**
     * The caller resolves this before opening; only its id goes to redeem, so the handler decides
     * the outcome again at confirm time.
     */
    private final VoucherDefinition definition;

    @Override
    public String getTitle(Player player) {
        return CC.chat(VoucherConfig.REDEEM_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(VoucherConfig.REDEEM_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 9;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();

        buttons.put(2, new ItemButton(
                ItemUtils.build(VoucherConfig.CONFIRM_MATERIAL, XMaterial.LIME_STAINED_GLASS_PANE,
                        VoucherConfig.REDEEM_CONFIRM_NAME, VoucherConfig.REDEEM_CONFIRM_LORE),
                (p, type) -> {
                    // The inventory closes before redeem runs, so the menu is gone whatever the
                    // result.
                    p.closeInventory();

                    // Only the three failure results get a message; the default branch covers
                    // success and any other result silently.
                    switch (this.voucherHandler.redeem(p, this.definition.getId())) {
                        case ALREADY_REDEEMED:
                            p.sendMessage(CC.chat(VoucherConfig.ALREADY_REDEEMED_MESSAGE));
                            break;
                        case NO_VOUCHER_ITEM:
                            p.sendMessage(CC.chat(VoucherConfig.NO_VOUCHER_ITEM_MESSAGE));
                            break;
                        case UNKNOWN:
                            p.sendMessage(CC.chat(VoucherConfig.UNKNOWN_VOUCHER_MESSAGE));
                            break;
                        default:
                            break;
                    }
                }));

        // The centre slot shows the voucher item itself and is given no click action.
        buttons.put(4, new ItemButton(this.voucherHandler.createItem(this.definition), null));

        buttons.put(6, new ItemButton(
                ItemUtils.build(VoucherConfig.CANCEL_MATERIAL, XMaterial.RED_STAINED_GLASS_PANE,
                        VoucherConfig.REDEEM_CANCEL_NAME, VoucherConfig.REDEEM_CANCEL_LORE),
                (p, type) -> p.closeInventory()));

        return buttons;
    }

}
