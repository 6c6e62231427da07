/*
 * Builds a fixed 54-slot menu that lists voucher definitions in the top 36 slots, and clicking one
 * passes that definition to the handler's give for the clicker. The bottom row holds shortcuts to
 * the pending and used menus. getButtons rebuilds everything from the handler's definitions on
 * each call and appends configured lore to each voucher item. It then fills every still-empty slot
 * from 36 to 53 with a filler pane.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Main voucher menu: one button per registered voucher plus the pending and
 * used shortcuts.
 */
@AllArgsConstructor
public class VoucherMainMenu extends Menu {

    /**
     * Slots 0 to 35 (the first four rows) hold voucher buttons; definitions past the 36th are not
     * shown, as this menu has no paging.
     */
    private static final int MAX_VOUCHERS = 36;

    private final IVoucherHandler voucherHandler;

    @Override
    public String getTitle(Player player) {
        return CC.chat(VoucherConfig.MAIN_MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(VoucherConfig.MAIN_MENU_TITLE);
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return 54;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();

        int slot = 0;
        for (VoucherDefinition definition : this.voucherHandler.getDefinitions()) {
            if (slot >= MAX_VOUCHERS) {
                break;
            }

            // The extra menu lore goes only on this display item; the click passes the definition
            // to give rather than handing over this item.
            ItemStack item = this.voucherHandler.createItem(definition);
            ItemMeta meta = item.getItemMeta();
            // Existing lore is copied into a new list before appending; with no lore the menu
            // lines start an empty list.
            List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();

            for (String line : VoucherConfig.MAIN_MENU_LORE) {
                // Each configured line gets the definition id and its one-time flag as "true" or
                // "false".
                lore.add(CC.chat(line
                        .replace("%id%", definition.getId())
                        .replace("%onetime%", Boolean.toString(definition.isOneTime()))));
            }

            meta.setLore(lore);
            item.setItemMeta(meta);

            // slot is incremented after the put, so the first definition lands in slot 0 and the
            // 36th in slot 35, after which the loop stops.
            buttons.put(slot++, new ItemButton(item, (p, type) ->
                    this.voucherHandler.give(p, definition)));
        }

        // Slots 47 and 51 sit in the bottom row (45 to 53), two slots either side of the centre
        // slot 49.
        buttons.put(47, new ItemButton(
                ItemUtils.build(XMaterial.CHEST, VoucherConfig.PENDING_BUTTON_NAME,
                        VoucherConfig.PENDING_BUTTON_LORE, 1),
                (p, type) -> new VoucherPendingMenu(this.voucherHandler).openMenu(p)));

        buttons.put(51, new ItemButton(
                ItemUtils.build(XMaterial.BOOK, VoucherConfig.USED_BUTTON_NAME,
                        VoucherConfig.USED_BUTTON_LORE, 1),
                (p, type) -> new VoucherUsedMenu(this.voucherHandler).openMenu(p)));

        ItemStack filler = ItemUtils.build(VoucherConfig.FILLER_MATERIAL,
                XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());

        // The fill starts at MAX_VOUCHERS, so unused voucher slots stay empty: with 10
        // definitions, slots 10 to 35 are blank while 36 to 53 are filled except 47 and 51.
        for (int index = MAX_VOUCHERS; index < 54; index++) {
            if (!buttons.containsKey(index)) {
                buttons.put(index, new ItemButton(filler, null));
            }
        }

        return buttons;
    }

}
