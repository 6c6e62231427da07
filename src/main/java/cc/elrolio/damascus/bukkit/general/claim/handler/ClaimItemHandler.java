/*
 * Makes claim wands and admin claim wands from the configured material, name and lore, marks each
 * with its own boolean NBT tag, and later recognises them by that tag alone. If the configured
 * material does not match, it falls back to a diamond hoe or a golden hoe. Because the check reads
 * only the tag, the item's name or material does not matter, and the two kinds use different keys,
 * so neither passes for the other.
 */
package cc.elrolio.damascus.bukkit.general.claim.handler;

import cc.elrolio.damascus.api.claim.handler.IClaimItemHandler;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBTItem;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClaimItemHandler implements IClaimItemHandler {
    @Override
    public void giveClaimWand(Player player) {
        ItemStack itemStack = new ItemBuilder(XMaterial.matchXMaterial(ClaimConfig.CLAIM_WAND_TYPE)
                .orElse(XMaterial.DIAMOND_HOE))
                .setName(ClaimConfig.CLAIM_WAND_NAME)
                .setLore(ClaimConfig.CLAIM_WAND_LORE)
                .build();

        NBTItem nbtItem = new NBTItem(itemStack);
        // The stack read back from getItem after tagging is the one given, so the player receives
        // the tagged item.
        nbtItem.setBoolean("damascus-claim-wand", true);
        itemStack = nbtItem.getItem();

        ItemUtil.giveItem(player, itemStack);
    }

    @Override
    public boolean isClaimWand(ItemStack item) {
        // Null, air and empty stacks give false before any NBT is read; otherwise the tag must be
        // present and true.
        if (item != null && XMaterial.matchXMaterial(item) != XMaterial.AIR && item.getAmount() >= 1) {
            NBTItem nbtItem = new NBTItem(item);
            return nbtItem.hasTag("damascus-claim-wand") && nbtItem.getBoolean("damascus-claim-wand");
        } else {
            return false;
        }
    }

    @Override
    public void giveAdminClaimWand(Player player) {
        ItemStack itemStack = new ItemBuilder(XMaterial.matchXMaterial(ClaimConfig.ADMIN_CLAIM_WAND_TYPE)
                .orElse(XMaterial.GOLDEN_HOE))
                .setName(ClaimConfig.ADMIN_CLAIM_WAND_NAME)
                .setLore(ClaimConfig.ADMIN_CLAIM_WAND_LORE)
                .build();

        NBTItem nbtItem = new NBTItem(itemStack);
        // A separate key from the normal wand, so isClaimWand gives false for this item.
        nbtItem.setBoolean("damascus-admin-claim-wand", true);
        itemStack = nbtItem.getItem();

        ItemUtil.giveItem(player, itemStack);
    }

    @Override
    public boolean isAdminClaimWand(ItemStack item) {
        // The same guards as isClaimWand, checked against the admin key.
        if (item != null && XMaterial.matchXMaterial(item) != XMaterial.AIR && item.getAmount() >= 1) {
            NBTItem nbtItem = new NBTItem(item);
            return nbtItem.hasTag("damascus-admin-claim-wand") && nbtItem.getBoolean("damascus-admin-claim-wand");
        } else {
            return false;
        }
    }
}
