/*
 * Keeps the general shop's items in memory and fills them from the shop config's buy, sell and
 * spawner sections. For any missing section, it writes and saves an example entry before reading
 * that section. It binds itself as IShopHandler in DamascusAPI, and callers ask for items by
 * category, which filters the shared list on each call. The constructor takes the shop config from
 * the plugin's config registration handler, so that config must already be loaded.
 */
package cc.elrolio.damascus.bukkit.general.shop.general.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.shop.general.category.ShopCategory;
import cc.elrolio.damascus.api.shop.general.handler.IShopHandler;
import cc.elrolio.damascus.api.shop.general.wrapper.ShopItem;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XEntityType;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;

public class ShopHandler implements IShopHandler {

    private final ShopConfig shopConfig;
    private final List<ShopItem> items;

    public ShopHandler(DamascusPlugin instance) {
        this.shopConfig = instance.getConfigRegistrationHandler().getShopConfig();
        this.items = new ArrayList<>();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IShopHandler.class, this);
    }

    @Override
    public void registerItem(ShopItem shopItem) {
        items.add(shopItem);
    }

    @Override
    public void unregisterItem(ShopItem shopItem) {
        // List.remove drops only the first element equal to the given item and does nothing if no
        // element matches.
        items.remove(shopItem);
    }

    @Override
    public List<ShopItem> getShopItems(ShopCategory category) {
        // The result is a new list in registration order, holding only items whose category is the
        // requested constant.
        return items.stream().filter(shopItem ->
                shopItem.getShopCategory() == category
        ).collect(Collectors.toList());
    }

    @Override
    public void load() {
        // Each category follows the same steps: read the section, or else write an example entry
        // and read it back. The config key "spawner" maps to SPAWNERS. Items are appended without
        // clearing, so each call to load adds every entry again.
        ConfigurationSection section = shopConfig.getConfigurationSection("buy");
        if (section != null) {
            loadSection(section, ShopCategory.BUY);
        } else {
            createSection("buy", ShopCategory.BUY);
            loadSection(shopConfig.getConfigurationSection("buy"), ShopCategory.BUY);
        }

        section = shopConfig.getConfigurationSection("sell");
        if (section != null) {
            loadSection(section, ShopCategory.SELL);
        } else {
            createSection("sell", ShopCategory.SELL);
            loadSection(shopConfig.getConfigurationSection("sell"), ShopCategory.SELL);
        }

        section = shopConfig.getConfigurationSection("spawner");
        if (section != null) {
            loadSection(section, ShopCategory.SPAWNERS);
        } else {
            createSection("spawner", ShopCategory.SPAWNERS);
            loadSection(shopConfig.getConfigurationSection("spawner"), ShopCategory.SPAWNERS);
        }
    }

    private void createSection(String key, ShopCategory category) {
        // For key "buy" every value goes under "buy.example.", for example buy.example.item_type =
        // EMERALD and buy.example.price = 10000. A "spawner" section instead gets SPAWNER as both
        // types, "Zombie Spawner" names and spawner_type ZOMBIE.
        String entryKey = key + ".example.";
        XMaterial itemType = category == ShopCategory.SPAWNERS ? XMaterial.SPAWNER : XMaterial.EMERALD;
        shopConfig.set(entryKey + "item_type", itemType.name());
        shopConfig.set(entryKey + "item_name", category == ShopCategory.SPAWNERS ? "Zombie Spawner" : "Example Item");
        shopConfig.set(entryKey + "item_lore", Arrays.asList(
                "&8--------------------------------",
                "&eExample Item",
                "&8&m--------------------------------"
        ));
        shopConfig.set(entryKey + "preview_type", itemType.name());
        shopConfig.set(entryKey + "preview_name", category == ShopCategory.SPAWNERS ? "Zombie Spawner" : "Example Preview Item");
        shopConfig.set(entryKey + "preview_lore", Arrays.asList(
                "&8--------------------------------",
                "&eExample Preview Item",
                "&8&m--------------------------------"
        ));
        shopConfig.set(entryKey + "amount", 1);
        shopConfig.set(entryKey + "price", 10000);
        shopConfig.set(entryKey + "slot", 0);
        if (category == ShopCategory.SPAWNERS) {
            shopConfig.set(entryKey + "spawner_type", XEntityType.ZOMBIE.name());
        }

        shopConfig.save();
    }

    private void loadSection(ConfigurationSection section, ShopCategory category) {
        // getKeys(false) returns only direct children, so each child key is one item, and its
        // fields are read as child.item_type, child.price and so on.
        for (String key : section.getKeys(false)) {
            // Both item_type and preview_type must name an XMaterial constant. An unknown name
            // throws IllegalArgumentException and a missing one throws NullPointerException.
            // Either exception escapes load and leaves later entries and sections unloaded.
            XMaterial itemType = XMaterial.valueOf(section.getString(key + ".item_type"));
            String itemName = section.getString(key + ".item_name");
            List<String> itemLore = section.getStringList(key + ".item_lore");
            XMaterial previewType = XMaterial.valueOf(section.getString(key + ".preview_type"));
            String previewName = section.getString(key + ".preview_name");
            List<String> previewLore = section.getStringList(key + ".preview_lore");
            // Missing numeric keys read as 0, so an entry without a price costs 0 and one without
            // a slot gets slot 0.
            int amount = section.getInt(key + ".amount");
            int price = section.getInt(key + ".price");
            int slot = section.getInt(key + ".slot");
            String spawnerType = null;
            // Only spawner entries read spawner_type; items in the other categories keep null.
            if (category == ShopCategory.SPAWNERS) {
                spawnerType = section.getString(key + ".spawner_type");
            }
            boolean crowbar = section.getBoolean(key + ".crowbar", false); // Load the crowbar property

            ShopItem item = new ShopItem(amount, price, itemType, itemName, itemLore, previewType, previewName, previewLore, category, slot, spawnerType, crowbar);
            registerItem(item);
        }
    }

    @Override
    public String getId() {
        return "ShopHandler";
    }
}
