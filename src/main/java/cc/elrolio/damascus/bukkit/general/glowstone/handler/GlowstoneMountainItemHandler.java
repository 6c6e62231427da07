/*
 * Creates the glowstone mountain wand item and recognises it again by a boolean NBT tag rather
 * than by its name, lore or material, so getGlowstoneWand and isGlowstoneWand must use the same
 * tag key.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.handler;

import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainItemHandler;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Locale;

import org.bukkit.inventory.ItemStack;

public class GlowstoneMountainItemHandler implements IGlowstoneMountainItemHandler {
    @Override
    public ItemStack getGlowstoneWand() {
        // The configured material name is upper-cased with Locale.ROOT so locale rules cannot
        // change any letters; an unmatched name falls back to a diamond hoe.
        final ItemStack item = new ItemBuilder(XMaterial.matchXMaterial(GlowstoneMountainConfig.GLOWSTONE_WAND_TYPE.toUpperCase(Locale.ROOT)).orElse(XMaterial.DIAMOND_HOE))
                .setName(GlowstoneMountainConfig.GLOWSTONE_WAND_NAME)
                .setLore(GlowstoneMountainConfig.GLOWSTONE_WAND_LORE)
                .build();
        NBT.modify(item, readWriteItemNBT -> {
            readWriteItemNBT.setBoolean("damascus-glowstone-wand", true);
        });
        return item;
    }

    @Override
    public boolean isGlowstoneWand(final ItemStack compare) {
        // Null, empty-stack and air items are rejected before any NBT access; otherwise the tag
        // must both exist and be true.
        if (compare == null || compare.getAmount() < 1 || XMaterial.matchXMaterial(compare) == XMaterial.AIR) {
            return false;
        }

        return NBT.modify(compare, readableItemNBT -> {
            return readableItemNBT.hasTag("damascus-glowstone-wand") && readableItemNBT.getBoolean("damascus-glowstone-wand");
        });

    }
}
