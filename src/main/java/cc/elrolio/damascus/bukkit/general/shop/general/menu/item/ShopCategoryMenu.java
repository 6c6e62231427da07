/*
 * Builds the inventory menu for one shop category. Its title comes from the configured text for
 * that category, and each ShopItem becomes a ShopCategoryButton placed at the entry's own slot.
 * The economy and crowbar services are passed unchanged to every button, and the buttons perform
 * the actual buy or sell.
 */
package cc.elrolio.damascus.bukkit.general.shop.general.menu.item;

import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.shop.general.category.ShopCategory;
import cc.elrolio.damascus.api.shop.general.wrapper.ShopItem;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class ShopCategoryMenu extends Menu {
    private final IEconomyHandler economyHandler;
    private final ICrowbarService crowbarService;
    private final List<ShopItem> shopItems;
    private final ShopCategory category;

    @Override
    public String getTitle(Player player) {
        switch (category) {
            case BUY: {
                return CC.chat(ShopConfig.BUY_SHOP_TITLE);
            }
            case SELL: {
                return CC.chat(ShopConfig.SELL_SHOP_TITLE);
            }
            case SPAWNERS: {
                return CC.chat(ShopConfig.SPAWNER_SHOP_TITLE);
            }
            // Any category without its own case gets this fixed fallback title.
            default: {
                return CC.chat("&cUnknown Shop");
            }
        }
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();

        for (ShopItem item : shopItems) {
            // Entries that share a slot overwrite each other in the map, so the one later in the
            // list is the one shown.
            map.put(item.getSlot(), new ShopCategoryButton(economyHandler, crowbarService, item));
        }

        return map;
    }
}
