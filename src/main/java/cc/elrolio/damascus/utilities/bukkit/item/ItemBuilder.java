package cc.elrolio.damascus.utilities.bukkit.item;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item step by step. Every setter changes this builder and returns it, so calls can be
 * chained or made one by one.
 */
public class ItemBuilder {

    /**
     * Owned by this builder and changed in place by every setter. Only clones of it leave the
     * builder.
     */
    private final ItemStack itemStack;

    public ItemBuilder(XMaterial material) {
        this(material, 1);
    }

    /**
     * Starts from XSeries' item for the material, which carries the data value that legacy servers
     * need (e.g. GRAY_STAINED_GLASS_PANE is stained glass pane 7 on 1.8).
     *
     * @throws IllegalArgumentException when the material does not exist on this server
     */
    public ItemBuilder(XMaterial material, int amount) {
        // Null when XSeries has no item for this material on the running server version.
        ItemStack parsed = material.parseItem();
        if (parsed == null) {
            throw new IllegalArgumentException(material.name() + " is not available on this server");
        }

        // The amount is not checked, so zero or amounts above the stack limit pass through
        // unchanged.
        parsed.setAmount(amount);
        this.itemStack = parsed;
    }

    /**
     * Colour codes in the name are translated.
     */
    public ItemBuilder setName(String name) {
        // Bukkit returns a copy of the meta, so the edit is lost unless it is written back with
        // setItemMeta.
        ItemMeta meta = this.itemStack.getItemMeta();
        meta.setDisplayName(CC.chat(name));
        this.itemStack.setItemMeta(meta);
        return this;
    }

    /**
     * The lines are copied with their colour codes translated; the given list is left as it is.
     */
    public ItemBuilder setLore(List<String> lore) {
        ItemMeta meta = this.itemStack.getItemMeta();
        meta.setLore(CC.chat(lore));
        this.itemStack.setItemMeta(meta);
        return this;
    }

    public ItemBuilder setAmount(int amount) {
        this.itemStack.setAmount(amount);
        return this;
    }

    /**
     * Levels above the enchantment's normal maximum are kept.
     */
    public ItemBuilder addEnchantment(Enchantment enchantment, int level) {
        // The unsafe variant also skips the check that the enchantment suits the item type.
        this.itemStack.addUnsafeEnchantment(enchantment, level);
        return this;
    }

    public ItemBuilder setUnbreakable(boolean unbreakable) {
        ItemUnbreakableUtil.setUnbreakable(this.itemStack, unbreakable);
        return this;
    }

    /**
     * A copy, so the builder can go on to make more items.
     */
    public ItemStack build() {
        return this.itemStack.clone();
    }
}
