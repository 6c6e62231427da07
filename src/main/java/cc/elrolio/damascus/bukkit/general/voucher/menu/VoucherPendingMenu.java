/*
 * Lists a player's pending voucher ids as items, and clicking one claims that pending entry.
 * getAllPagesButtons reads the pending id list from the handler on every build. It resolves each
 * id to a definition and appends the configured pending lore. PaginatedMenu splits the buttons
 * into pages.
 */
package cc.elrolio.damascus.bukkit.general.voucher.menu;

import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.api.voucher.wrapper.VoucherDefinition;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Lists a player's pending vouchers. Clicking an entry claims it.
 */
@AllArgsConstructor
public class VoucherPendingMenu extends PaginatedMenu {

    private final IVoucherHandler voucherHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(VoucherConfig.PENDING_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();

        List<String> pending = this.voucherHandler.getPending(player.getUniqueId());

        // Buttons are keyed by the position in the pending list, not by a running count, so an id
        // with no definition leaves a gap: with pending [a, x, b] and x unknown, buttons exist at
        // 0 and 2.
        for (int index = 0; index < pending.size(); index++) {
            Optional<VoucherDefinition> definition = this.voucherHandler.findDefinition(pending.get(index));

            if (!definition.isPresent()) {
                continue;
            }

            ItemStack item = this.voucherHandler.createItem(definition.get());
            ItemMeta meta = item.getItemMeta();

            List<String> lore = meta.hasLore() ? new ArrayList<>(meta.getLore()) : new ArrayList<>();
            lore.addAll(CC.chat(VoucherConfig.PENDING_LORE));
            meta.setLore(lore);

            item.setItemMeta(meta);

            // The click passes claimPending a position in the pending list as it was read when
            // this menu was built, not a voucher id.
            final int finalIndex = index;
            buttons.put(index, new ItemButton(item, (p, type) ->
                    this.voucherHandler.claimPending(p, finalIndex)));
        }

        return buttons;
    }

}
