/*
 * Builds crate key items and recognises them later by a boolean NBT flag whose name comes from the
 * crate's key NBT key. The same flag name is written when the item is created and checked when it
 * is tested.
 */
package cc.elrolio.damascus.bukkit.general.crate.handler;

import cc.elrolio.damascus.api.crate.handler.ICrateItemHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.util.Locale;

import org.bukkit.inventory.ItemStack;

public class CrateItemHandler implements ICrateItemHandler {

    @Override
    public ItemStack getCrateKeyItem(CrateWrapper crateKey, int amount) {
        // The configured key type is upper-cased and matched to a material; an unknown name falls
        // back to a tripwire hook instead of failing.
        final ItemStack item = new ItemBuilder(XMaterial.matchXMaterial(crateKey.getCrateKeyType()
                .toUpperCase(Locale.ROOT)).orElse(XMaterial.TRIPWIRE_HOOK))
                .setAmount(amount)
                .setName(crateKey.getCrateKeyItemName())
                .setLore(crateKey.getCrateKeyItemLore())
                .build();

        // Tag the item so it can be recognised as this crate's key.
        NBT.modify(item, nbt -> {
            // Only the flag's presence and true value are used to recognise the key, so renaming
            // or lore changes do not affect recognition.
            nbt.setBoolean(crateKey.getCrateKeyNbtKey(), true);
        });

        return item;
    }

    @Override
    public boolean isCrateKey(CrateWrapper crate, ItemStack item) {
        // Null, empty and air stacks are rejected before any NBT access.
        if (item == null || item.getAmount() < 1 || XMaterial.matchXMaterial(item) == XMaterial.AIR) return false;

        final String nbtKey = crate.getCrateKeyNbtKey();

        // Both checks are needed: the tag must exist and hold true, so a flag stored as false is
        // not accepted as a key.
        return NBT.modify(item, nbt -> nbt.hasTag(nbtKey) && nbt.getBoolean(nbtKey));
    }
}
