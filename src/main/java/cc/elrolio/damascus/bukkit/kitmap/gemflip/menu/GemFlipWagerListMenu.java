/*
 * Lists open wagers as player heads, after a leading button that opens the wager selection menu.
 * Buttons are numbered from zero and handed to the paginated base as one map. Clicking a head
 * accepts that creator's wager through the handler.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.menu;

import cc.elrolio.damascus.api.gemflip.wrapper.GemFlipWager;
import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.impl.pagination.PaginatedMenu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

@RequiredArgsConstructor
public class GemFlipWagerListMenu extends PaginatedMenu {

    private final GemFlipHandler gemFlipHandler;

    @Override
    public String getPrePaginatedTitle(Player player) {
        return CC.chat(GemFlipConfig.WAGER_LIST_MENU_TITLE);
    }

    @Override
    public Map<Integer, Button> getAllPagesButtons(Player player) {
        Map<Integer, Button> buttons = new HashMap<>();
        String currency = gemFlipHandler.gems().map(gems -> gems.getDisplayName()).orElse("");
        int index = 0;

        // Index 0 always holds the create button, so wagers start at 1 in oldest-first order.
        buttons.put(index++, new ItemButton(
                ItemUtils.build(XMaterial.EMERALD, GemFlipConfig.CREATE_BUTTON_NAME, GemFlipConfig.CREATE_BUTTON_LORE, 1),
                (clicker, click) -> new GemFlipSelectWagerMenu(gemFlipHandler).openMenu(clicker)));

        for (GemFlipWager wager : gemFlipHandler.getWagers()) {
            ItemStack item = ItemUtils.build(XMaterial.PLAYER_HEAD,
                    GemFlipConfig.WAGER_ITEM_NAME.replace("%player%", wager.getCreatorName()),
                    lore(wager, currency), 1);

            ItemMeta meta = item.getItemMeta();
            // The head shows the creator's skin only when the built item's meta is a skull meta;
            // otherwise the plain item is kept.
            if (meta instanceof SkullMeta) {
                ((SkullMeta) meta).setOwner(wager.getCreatorName());
                item.setItemMeta(meta);
            }

            buttons.put(index++, new ItemButton(item, (clicker, click) -> {
                clicker.closeInventory();
                // Only the creator's id is kept. accept reads the live map, so a wager cancelled
                // or taken after the menu was built reports NO_WAGER.
                gemFlipHandler.report(clicker, gemFlipHandler.accept(clicker, wager.getCreator()));
            }));
        }

        return buttons;
    }

    private static List<String> lore(GemFlipWager wager, String currency) {
        List<String> lore = new ArrayList<>();
        // Placeholders are filled on every configured lore line; lines without them pass through
        // unchanged.
        for (String line : GemFlipConfig.WAGER_ITEM_LORE) {
            lore.add(line
                    .replace("%amount%", Long.toString(wager.getAmount()))
                    .replace("%currency%", currency));
        }
        return lore;
    }
}
