/*
 * Defines the base for an armor class that is identified by a string id. Subclasses supply its
 * display data, the item for each armor piece and the piece lore, and may override the lifecycle
 * hooks, which do nothing by default. An item counts as one of its pieces only when an NBT tag
 * holds the same id, ignoring case. The player wears the full set only when every armor slot holds
 * such a piece.
 */
package cc.elrolio.damascus.api.armorclass.wrapper;

import cc.elrolio.damascus.api.armorclass.ArmorPiece;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.NBT;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Getter
@RequiredArgsConstructor
public abstract class AbstractArmorClass {

    /**
     * NBT key whose string value must equal the id, ignoring case, for isPiece to accept an item.
     */
    private static final String KEY = "damascus-armor-class";

    private final String id;

    public abstract String getDisplayName();

    public abstract String getColor();

    public abstract String getDescription();

    public abstract List<String> getPerks();

    public abstract int getSlot();

    public abstract XMaterial getDisplayMaterial();

    public abstract boolean isKitMapClass();

    // Visuals
    public abstract ItemStack createPiece(ArmorPiece armorPiece);

    public abstract List<String> getPieceLore();

    /**
     * Builds a new list on each call, with one default material per ArmorPiece constant in
     * declaration order.
     */
    public List<XMaterial> getApplicableMaterials() {
        List<XMaterial> materials = new ArrayList<>();

        for (ArmorPiece value : ArmorPiece.values()) {
            materials.add(value.getDefaultMaterial());
        }

        return materials;
    }

    // Logic
    public void onEnable() {

    }

    public void onDisable() {

    }

    public void apply(Player player) {

    }

    public void unapply(Player player) {

    }

    public void tick(Player player) {

    }

    /**
     * Check if an {@link ItemStack} is an instance of this {@link AbstractArmorClass}
     */
    public boolean isPiece(ItemStack itemStack) {
        // The cheap checks run before the NBT read, so null, empty stacks and items without meta
        // give false without touching NBT.
        if (itemStack == null)
            return false;

        if (itemStack.getAmount() < 1)
            return false;

        if (!itemStack.hasItemMeta())
            return false;

        return NBT.get(itemStack, nbt -> {
            // The tag has to be present, and its value is compared ignoring case, so a tag value
            // of "Bard" matches an id of "bard".
            return nbt.hasTag(KEY) && id.equalsIgnoreCase(nbt.getString(KEY));
        });
    }

    /**
     * Checks if the armor contents of a {@link Player} is this {@link AbstractArmorClass}
     */
    public boolean isWearingSet(Player player) {
        ItemStack[] armorContents = player.getInventory().getArmorContents();

        // A player with fewer than four armor slots cannot wear a full set.
        if (armorContents == null || armorContents.length < 4)
            return false;

        // An empty slot is null, and isPiece rejects it, so one missing piece makes the whole
        // check false.
        for (ItemStack i : armorContents) {
            if (!isPiece(i))
                return false;
        }

        return true;
    }

}
