/*
 * Turns loadout strings into item stacks and hands them to a player. Each entry is parsed on its
 * own. An entry whose material does not resolve is skipped, and the rest of the loadout is still
 * given. Armor pieces go into empty armor slots and everything else goes into the main inventory.
 */
package cc.elrolio.damascus.bukkit.kitmap.minigame.util;

import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Collection;
import java.util.Optional;

import lombok.experimental.UtilityClass;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

@UtilityClass
public class GameItems {

    /**
     * The loadout is applied in order, so its order decides which of two helmets is worn: the
     * first fills the empty slot and the second is added to the inventory.
     */
    public void give(Player player, Collection<String> loadout) {
        PlayerInventory inventory = player.getInventory();
        for (String entry : loadout) {
            ItemStack item = parse(entry);
            if (item == null) {
                continue;
            }

            // The slot is chosen by the material's name suffix, so DIAMOND_HELMET goes to the
            // helmet slot while, for example, a skull falls through to addItem.
            String name = XMaterial.matchXMaterial(item).name();
            if (name.endsWith("_HELMET") && inventory.getHelmet() == null) {
                inventory.setHelmet(item);
            } else if (name.endsWith("_CHESTPLATE") && inventory.getChestplate() == null) {
                inventory.setChestplate(item);
            } else if (name.endsWith("_LEGGINGS") && inventory.getLeggings() == null) {
                inventory.setLeggings(item);
            } else if (name.endsWith("_BOOTS") && inventory.getBoots() == null) {
                inventory.setBoots(item);
            } else {
                inventory.addItem(item);
            }
        }
        // Called once after all entries so the client sees the new contents.
        player.updateInventory();
    }

    /**
     * Entry format is material:amount:enchant=level,enchant=level, where only the material is
     * required; for example DIAMOND_SWORD:2:SHARPNESS=5,UNBREAKING yields two swords with
     * Sharpness 5 and Unbreaking 1.
     */
    public ItemStack parse(String entry) {
        String[] split = entry.trim().split(":");
        Optional<XMaterial> material = XSeriesUtil.material(split[0].trim());
        if (!material.isPresent()) {
            return null;
        }

        int amount = 1;
        if (split.length > 1) {
            try {
                // Amounts below one are raised to one, so "0" or "-4" give a single item, and
                // non-numeric text also gives one.
                amount = Math.max(1, Integer.parseInt(split[1].trim()));
            } catch (NumberFormatException exception) {
                amount = 1;
            }
        }

        ItemStack item = new ItemBuilder(material.get(), amount).build();

        if (split.length > 2) {
            // Unknown enchantment names are skipped without dropping the item.
            for (String enchant : split[2].split(",")) {
                String[] pair = enchant.split("=");
                Optional<Enchantment> enchantment = XSeriesUtil.enchantment(pair[0].trim());
                if (!enchantment.isPresent()) {
                    continue;
                }
                int level = 1;
                try {
                    level = pair.length > 1 ? Integer.parseInt(pair[1].trim()) : 1;
                } catch (NumberFormatException ignored) {
                    level = 1;
                }
                // The unsafe variant lets configured levels go past the enchantment's normal
                // maximum.
                item.addUnsafeEnchantment(enchantment.get(), level);
            }
        }

        return item;
    }
}
