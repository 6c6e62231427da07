package cc.elrolio.damascus.bukkit.general.pvp.kit.handler;

import cc.elrolio.damascus.api.kit.event.KitAppliedEvent;
import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitPlayerHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import lombok.AllArgsConstructor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

@AllArgsConstructor
public class KitPlayerHandler implements IKitPlayerHandler {

    // Kit Cache Handler to add kit to the cooldown.
    private final IKitCacheHandler kitCacheHandler;

    @Override
    public void applyKit(Player player, KitWrapper kitWrapper, boolean forced) {
        if (!forced) {
            // The cooldown ends at the current time plus the kit's cooldown duration, for example
            // 1,000,000 ms + 60,000 ms = 1,060,000 ms.
            long expiresAt = System.currentTimeMillis() + kitWrapper.getKitCooldownDuration();
            // placeOnCooldown returns a wrapper that is used from here on, and it is cached again
            // under the same name so the cooldown reaches other readers. A forced apply leaves the
            // cooldown untouched.
            kitWrapper = kitWrapper.placeOnCooldown(player.getUniqueId(), expiresAt);
            kitCacheHandler.addToCache(kitWrapper);
        }

        // Process kit contents and give to player
        for (ItemStack itemStack : kitWrapper.getKitContents()) {
            // Empty kit slots are null and are skipped.
            if (itemStack == null) {
                continue;
            }
            ItemUtil.giveItem(player, itemStack);
        }

        // Process kit armor contents and equip player
        for (ItemStack itemStack : kitWrapper.getKitArmorContents()) {
            if (itemStack == null) {
                continue;
            }
            processArmorPiece(player, itemStack);
        }

        // Call custom kit applied event
        Bukkit.getPluginManager().callEvent(new KitAppliedEvent(player, kitWrapper));
    }

    /**
     * Process an armor piece, equip
     * if no item in similar armor slot
     * else store in inventory
     *
     * @param player    - the player the kit was applied to
     * @param itemStack - the item stack
     */
    private void processArmorPiece(Player player, ItemStack itemStack) {
        PlayerInventory playerInventory = player.getInventory();

        // The slot is chosen by the material's name: a name holding HELMET, CHESTPLATE, LEGGINGS
        // or BOOTS picks that slot, and the first match in that order wins.
        XMaterial xMaterial = XMaterial.matchXMaterial(itemStack);
        String pieceName = xMaterial.name();

        if (pieceName.contains("HELMET")) {
            // Helmet
            if (playerInventory.getHelmet() == null) {
                playerInventory.setHelmet(itemStack);
            } else {
                ItemUtil.giveItem(player, itemStack);
            }
        } else if (pieceName.contains("CHESTPLATE")) {
            // Plate
            if (playerInventory.getChestplate() == null) {
                playerInventory.setChestplate(itemStack);
            } else {
                ItemUtil.giveItem(player, itemStack);
            }
        } else if (pieceName.contains("LEGGINGS")) {
            // Legs
            if (playerInventory.getLeggings() == null) {
                playerInventory.setLeggings(itemStack);
            } else {
                ItemUtil.giveItem(player, itemStack);
            }
        } else if (pieceName.contains("BOOTS")) {
            // Boots
            if (playerInventory.getBoots() == null) {
                playerInventory.setBoots(itemStack);
            } else {
                ItemUtil.giveItem(player, itemStack);
            }
        } else {
            // Unknown armor piece, just store it
            ItemUtil.giveItem(player, itemStack);
        }
    }

}
