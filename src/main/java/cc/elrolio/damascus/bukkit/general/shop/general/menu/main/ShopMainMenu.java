/*
 * Root shop menu, whose title shows the player's cached balance. It places one ShopMainMenuButton
 * for each of the three categories at slots read from ShopConfig. The economy, crowbar and shop
 * handlers are handed on to those buttons, which open the category menus. getTitle checks that the
 * handlers exist and throws when one is null, while getButtons does no such check.
 */
package cc.elrolio.damascus.bukkit.general.shop.general.menu.main;

import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.shop.general.category.ShopCategory;
import cc.elrolio.damascus.api.shop.general.handler.IShopHandler;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class ShopMainMenu extends Menu {
    private final IEconomyHandler economyHandler;
    private final ICrowbarService crowbarService;
    private final IShopHandler shopHandler;

    @Override
    public String getTitle(Player player) {
        // A missing handler throws here instead of producing a title, so building the title fails
        // outright when the economy, cache or shop handler is absent.
        if (economyHandler == null) {
            throw new NullPointerException("IEconomyHandler is null");
        }

        IEconomyCacheHandler economyCacheHandler = economyHandler.getEconomyCacheHandler();

        if (economyCacheHandler == null) {
            throw new NullPointerException("IEconomyCacheHandler is null");
        }

        if (shopHandler == null) {
            throw new NullPointerException("IShopHandler is null");
        }

        // The balance is read each time the title is requested and is formatted into the %balance%
        // placeholder.
        long balance = economyCacheHandler.getBalance(player.getUniqueId());

        return CC.chat(ShopConfig.MAIN_MENU_TITLE
                                  .replace("%balance%", CurrencyUtil.formatMoney(balance)));
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        Map<Integer, Button> map = new HashMap<>();

        // If two configured slots coincide, the later put wins: spawners over sell, and sell over
        // buy.
        map.put(ShopConfig.MAIN_MENU_CATEGORIES_BUY_SLOT,
                new ShopMainMenuButton(economyHandler, crowbarService, ShopCategory.BUY, shopHandler));
        map.put(ShopConfig.MAIN_MENU_CATEGORIES_SELL_SLOT,
                new ShopMainMenuButton(economyHandler, crowbarService, ShopCategory.SELL, shopHandler));
        map.put(ShopConfig.MAIN_MENU_CATEGORIES_SPAWNER_SLOT,
                new ShopMainMenuButton(economyHandler, crowbarService, ShopCategory.SPAWNERS, shopHandler));

        return map;
    }
}
