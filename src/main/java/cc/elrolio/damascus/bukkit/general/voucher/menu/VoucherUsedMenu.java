/*
 * Lists a player's redemption records as voucher items, each with its redemption date in the lore.
 * getAllPagesButtons walks the handler's redemptions in the order returned. It skips records whose
 * voucher id has no definition and puts the rest in consecutive slots for PaginatedMenu to page.
 */
package cc.elrolio.damascus.bukkit.general.voucher.menu;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherDefinition;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherRedemption;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Lists every voucher a player has redeemed, with the date each was redeemed.
 */
@AllArgsConstructor
public class VoucherUsedMenu extends PaginatedMenu {

    private final IVoucherHandler voucherHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(VoucherConfig.USED_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();

        // One formatter is built per menu build from the configured pattern and reused for every
        // record; being local, it is not shared between builds.
        SimpleDateFormat format = new SimpleDateFormat(VoucherConfig.DATE_FORMAT);
        // A running counter keys the buttons, unlike the pending menu, so skipped records leave no
        // gap: records [a, x, b] with x undefined fill slots 0 and 1.
        int index = 0;

        for (VoucherRedemption redemption : this.voucherHandler.getRedemptions(player.getUniqueId())) {
            Optional<VoucherDefinition> definition = this.voucherHandler.findDefinition(redemption.getVoucherId());

            if (!definition.isPresent()) {
                continue;
            }

            ItemStack item = this.voucherHandler.createItem(definition.get());
            ItemMeta meta = item.getItemMeta();

            List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();

            for (String line : VoucherConfig.USED_LORE) {
                // getRedeemedAt is read as epoch milliseconds by new Date, and every %date% in
                // each configured line is replaced with the formatted value.
                lore.add(CC.chat(line.replace("%date%", format.format(new Date(redemption.getRedeemedAt())))));
            }

            meta.setLore(lore);
            item.setItemMeta(meta);

            // No click action is given, so these entries only display the record.
            buttons.put(index++, new ItemButton(item, null));
        }

        return buttons;
    }

}
