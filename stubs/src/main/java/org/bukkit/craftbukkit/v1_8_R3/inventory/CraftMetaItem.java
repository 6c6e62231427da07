// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem: an item's display name,
// lore, enchantments and hidden-flag mask; compared and copied by value.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps no repair cost and does not implement Repairable, unlike CraftBukkit's CraftMetaItem, so a
 * repair cost never counts toward emptiness, equality or the hash here.
 */
public class CraftMetaItem implements ItemMeta {

    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchantments;
    private int hideFlag;
    private boolean unbreakable;
    /** Tags the meta does not handle itself (as set through NBT-API), by key; kept and compared with the meta. */
    private Map<String, Object> unhandledTags = new LinkedHashMap<>();

    CraftMetaItem(CraftMetaItem meta) {
        if (meta == null) {
            return;
        }
        this.displayName = meta.displayName;
        if (meta.lore != null) {
            this.lore = new ArrayList<>(meta.lore);
        }
        if (meta.enchantments != null) {
            this.enchantments = new LinkedHashMap<>(meta.enchantments);
        }
        this.hideFlag = meta.hideFlag;
        this.unbreakable = meta.unbreakable;
        this.unhandledTags.putAll(meta.unhandledTags);
    }

    /** Whether this kind of meta fits the material (plain meta fits every item). */
    boolean applicableTo(Material type) {
        return type != Material.AIR;
    }

    /** Nothing set. */
    boolean isEmpty() {
        return displayName == null && !hasLore() && !hasEnchants() && hideFlag == 0 && !unbreakable && unhandledTags.isEmpty();
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        if (lore == null) {
            this.lore = null;
            return;
        }
        this.lore = new ArrayList<>();
        for (String line : lore) {
            this.lore.add(line == null ? "" : line);
        }
    }

    @Override
    public boolean hasEnchants() {
        return enchantments != null && !enchantments.isEmpty();
    }

    @Override
    public int getEnchantLevel(Enchantment ench) {
        Integer level = hasEnchants() ? enchantments.get(ench) : null;
        return level == null ? 0 : level;
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return hasEnchants() ? new LinkedHashMap<>(enchantments) : Collections.emptyMap();
    }

    /** Adds an enchantment within its level bounds, or at any level when the restriction is ignored. */
    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreRestrictions) {
        if (enchantments == null) {
            enchantments = new LinkedHashMap<>(4);
        }
        if (ignoreRestrictions || level >= ench.getStartLevel() && level <= ench.getMaxLevel()) {
            Integer old = enchantments.put(ench, level);
            return old == null || old != level;
        }
        return false;
    }

    @Override
    public boolean removeEnchant(Enchantment ench) {
        return hasEnchants() && enchantments.remove(ench) != null;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) {
            hideFlag |= 1 << flag.ordinal();
        }
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
        for (ItemFlag flag : ItemFlag.values()) {
            if (hasItemFlag(flag)) {
                flags.add(flag);
            }
        }
        return flags;
    }

    private boolean hasItemFlag(ItemFlag flag) {
        return (hideFlag & (1 << flag.ordinal())) != 0;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    /** The live map of tags the meta does not handle itself. */
    public Map<String, Object> getUnhandledTags() {
        return unhandledTags;
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem clone = (CraftMetaItem) super.clone();
            if (lore != null) {
                clone.lore = new ArrayList<>(lore);
            }
            if (enchantments != null) {
                clone.enchantments = new LinkedHashMap<>(enchantments);
            }
            clone.unhandledTags = new LinkedHashMap<>(unhandledTags);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    /** Same common fields (used by the subclasses, which add their own). */
    boolean equalsCommon(CraftMetaItem that) {
        return Objects.equals(displayName, that.displayName)
                && (hasLore() ? that.hasLore() && lore.equals(that.lore) : !that.hasLore())
                && (hasEnchants() ? that.hasEnchants() && enchantments.equals(that.enchantments) : !that.hasEnchants())
                && hideFlag == that.hideFlag
                && unbreakable == that.unbreakable
                && unhandledTags.equals(that.unhandledTags);
    }

    /** Whether the other meta holds nothing this kind does not also compare. */
    boolean notUncommon(CraftMetaItem meta) {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CraftMetaItem that)) {
            return false;
        }
        return equalsCommon(that) && notUncommon(that) && that.notUncommon(this);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 61 * hash + (displayName != null ? displayName.hashCode() : 0);
        hash = 61 * hash + (hasLore() ? lore.hashCode() : 0);
        hash = 61 * hash + (hasEnchants() ? enchantments.hashCode() : 0);
        hash = 61 * hash + hideFlag;
        hash = 61 * hash + (unbreakable ? 1231 : 1237);
        hash = 61 * hash + unhandledTags.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Prints the simple class name and only the fields that are set, in braces, unlike
        // CraftBukkit, which prints the meta type followed by the serialized map of the meta.
        StringBuilder builder = new StringBuilder(getClass().getSimpleName()).append('{');
        if (displayName != null) {
            builder.append("display-name=").append(displayName).append(',');
        }
        if (hasLore()) {
            builder.append("lore=").append(lore).append(',');
        }
        if (hasEnchants()) {
            builder.append("enchants=").append(enchantments).append(',');
        }
        if (hideFlag != 0) {
            builder.append("flags=").append(getItemFlags()).append(',');
        }
        if (unbreakable) {
            builder.append("Unbreakable=true,");
        }
        return builder.append('}').toString();
    }
}
