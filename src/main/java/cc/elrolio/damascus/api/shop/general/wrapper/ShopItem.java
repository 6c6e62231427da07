/*
 * Immutable record of one shop entry: the stack the buyer receives, how that entry looks in the
 * shop, its price, category, slot and spawner or crowbar details. getItem builds the delivered
 * stack from the item fields, and getPreviewItem builds the display stack from the preview fields.
 * Both stacks are sized to amount, and their text is colour-translated through CC.chat.
 */
package cc.elrolio.damascus.api.shop.general.wrapper;

import cc.elrolio.damascus.api.shop.general.category.ShopCategory;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.currency.CurrencyUtil;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@Getter
@RequiredArgsConstructor
public class ShopItem {

    private final int amount;
    private final int price;

    private final XMaterial itemType;
    private final String itemName;
    private final List<String> itemLore;

    private final XMaterial previewType;
    private final String previewName;
    private final List<String> previewLore;

    private final ShopCategory shopCategory;

    private final int slot;
    private final String spawnerType;
    private final boolean crowbar;

    /**
     * Parses the stack from itemType, sets the amount, and applies the name and lore. The edited
     * meta is then written back with setItemMeta, because changes to the fetched meta do not reach
     * the stack on their own.
     */
    public ItemStack getItem() {
        ItemStack item = this.itemType.parseItem();
        item.setAmount(this.amount);

        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.chat(this.itemName));
        meta.setLore(CC.chat(this.itemLore));

        item.setItemMeta(meta);
        return item;
    }

    public ItemStack getPreviewItem() {
        ItemStack item = this.previewType.parseItem();
        item.setAmount(this.amount);

        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.chat(this.previewName));
        // Each %price% token in the preview lore becomes the price formatted by
        // CurrencyUtil.formatMoney, and the line is then colour-translated.
        meta.setLore(CC.chat(this.previewLore
                .stream()
                .map((string) -> string.replace("%price%", CurrencyUtil.formatMoney(this.price)))
                .collect(Collectors.toList())));

        item.setItemMeta(meta);
        return item;
    }

}
