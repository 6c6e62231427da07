// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer: a player's 36
// storage slots (0-8 the hotbar, the held one chosen by the held item slot) and 4 armour slots, which slots 36
// (boots) to 39 (helmet) also reach, as in 1.8.8.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

    private final ItemStack[] armor = new ItemStack[4];
    private final HumanEntity owner;
    /**
     * Never assigned in this class, so getItemInHand and setItemInHand always use hotbar slot 0,
     * unlike CraftBukkit, which follows the hotbar slot the player has selected.
     */
    private int heldItemSlot;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(owner, InventoryType.PLAYER, 36, "container.inventory");
        this.owner = owner;
    }

    @Override
    public HumanEntity getHolder() {
        return owner;
    }

    @Override
    public ItemStack getItem(int index) {
        if (index >= items.length) {
            ItemStack item = armor[index - items.length];
            return item == null || item.getType() == Material.AIR ? null : item;
        }
        return super.getItem(index);
    }

    @Override
    public void setItem(int index, ItemStack item) {
        if (index >= items.length) {
            armor[index - items.length] = item == null || item.getType() == Material.AIR ? null : item;
            return;
        }
        super.setItem(index, item);
    }

    @Override
    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        setItem(heldItemSlot, stack);
    }

    @Override
    public ItemStack getHelmet() {
        return getItem(39);
    }

    @Override
    public ItemStack getChestplate() {
        return getItem(38);
    }

    @Override
    public ItemStack getLeggings() {
        return getItem(37);
    }

    @Override
    public ItemStack getBoots() {
        return getItem(36);
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        setItem(39, helmet);
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        setItem(38, chestplate);
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        setItem(37, leggings);
    }

    @Override
    public void setBoots(ItemStack boots) {
        setItem(36, boots);
    }

    /** Boots first, helmet last. */
    @Override
    public ItemStack[] getArmorContents() {
        ItemStack[] contents = new ItemStack[armor.length];
        for (int i = 0; i < armor.length; i++) {
            contents[i] = getItem(items.length + i);
        }
        return contents;
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        if (items == null) {
            items = new ItemStack[4];
        }
        if (items.length > 4) {
            throw new IllegalArgumentException("Invalid inventory size; expected 4 or less");
        }
        for (int i = 0; i < armor.length; i++) {
            setItem(this.items.length + i, i >= items.length ? null : items[i]);
        }
    }

    /** Clears the storage slots and the armour, as 1.8.8 does. */
    @Override
    public void clear() {
        super.clear();
        setArmorContents(null);
    }
}
