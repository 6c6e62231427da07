/*
 * Main-menu button for one shop category. getButtonItem builds the icon from ShopConfig: the
 * configured material name is upper-cased and resolved through XMaterial, then the configured
 * display name and lore are applied. A click fetches that category's entries from the shop handler
 * and opens a ShopCategoryMenu for them, passing the economy and crowbar services along. Lombok
 * generates the all-fields constructor and a getter for each of the four fields.
 */
package cc.elrolio.damascus.bukkit.general.shop.general.menu.main;

import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.shop.general.category.ShopCategory;
import cc.elrolio.damascus.api.shop.general.handler.IShopHandler;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.general.shop.general.menu.item.ShopCategoryMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@AllArgsConstructor
@Getter
public class ShopMainMenuButton extends Button {
    private final IEconomyHandler economyHandler;
    private final ICrowbarService crowbarService;
    private final ShopCategory shopCategory;
    private final IShopHandler shopHandler;

    @Override
    public String getName(Player player) {
        // Returns null, like the description and material below; the icon is produced entirely by
        // getButtonItem.
        return null;
    }

    @Override
    public List<String> getDescription(Player player) {
        return null;
    }

    @Override
    public Material getMaterial(Player player) {
        return null;
    }

    @Override
    public ItemStack getButtonItem(Player player) {
        switch (shopCategory) {
            case BUY: {
                // A config name that is not an XMaterial constant makes valueOf throw
                // IllegalArgumentException instead of yielding a fallback item.
                ItemStack item = XMaterial.valueOf(ShopConfig.MAIN_MENU_CATEGORIES_BUY_TYPE.toUpperCase())
                                          .parseItem();
                // Bukkit hands out a copy of the meta, so the name and lore show on the item only
                // after setItemMeta writes it back.
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(CC.chat(ShopConfig.MAIN_MENU_CATEGORIES_BUY_NAME));
                meta.setLore(CC.chat(ShopConfig.MAIN_MENU_CATEGORIES_BUY_LORE));
                item.setItemMeta(meta);
                return item;
            }
            case SELL: {
                ItemStack item = XMaterial.valueOf(ShopConfig.MAIN_MENU_CATEGORIES_SELL_TYPE.toUpperCase())
                                          .parseItem();
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(CC.chat(ShopConfig.MAIN_MENU_CATEGORIES_SELL_NAME));
                meta.setLore(CC.chat(ShopConfig.MAIN_MENU_CATEGORIES_SELL_LORE));
                item.setItemMeta(meta);
                return item;
            }
            case SPAWNERS: {
                ItemStack item = XMaterial.valueOf(ShopConfig.MAIN_MENU_CATEGORIES_SPAWNER_TYPE.toUpperCase())
                                          .parseItem();
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(CC.chat(ShopConfig.MAIN_MENU_CATEGORIES_SPAWNER_NAME));
                meta.setLore(CC.chat(ShopConfig.MAIN_MENU_CATEGORIES_SPAWNER_LORE));
                item.setItemMeta(meta);
                return item;
            }
            // Any category without its own case gets an empty air item.
            default: {
                return new ItemStack(Material.AIR);
            }
        }
    }

    @Override
    public void clicked(Player player, int slot, ClickType clickType) {
        // Each click builds a new menu and reads the entries from the shop handler again, so
        // changes to a category's items show on the next open. A category without its own case
        // does nothing when clicked.
        switch (shopCategory) {
            case BUY: {
                new ShopCategoryMenu(economyHandler, crowbarService, shopHandler.getShopItems(ShopCategory.BUY),
                                     ShopCategory.BUY).openMenu(player);
                break;
            }
            case SELL: {
                new ShopCategoryMenu(economyHandler, crowbarService, shopHandler.getShopItems(ShopCategory.SELL),
                                     ShopCategory.SELL).openMenu(player);
                break;
            }
            case SPAWNERS: {
                new ShopCategoryMenu(economyHandler, crowbarService,
                                     shopHandler.getShopItems(ShopCategory.SPAWNERS),
                                     ShopCategory.SPAWNERS).openMenu(player);
                break;
            }
        }
    }
}
