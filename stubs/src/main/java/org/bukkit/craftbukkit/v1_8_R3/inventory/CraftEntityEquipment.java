// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftEntityEquipment: what a mob holds
// and wears (slot 0 the hand, 1 boots .. 4 helmet).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class CraftEntityEquipment implements EntityEquipment {

    private final Entity entity;
    private final ItemStack[] slots = new ItemStack[5];

    public CraftEntityEquipment(Entity entity) {
        this.entity = entity;
    }

    /**
     * An empty slot gives null here, and so do the armour getters and each empty entry of
     * getArmorContents; CraftBukkit gives an AIR stack for an empty slot instead.
     */
    private ItemStack get(int slot) {
        return slots[slot] == null ? null : slots[slot].clone();
    }

    private void set(int slot, ItemStack item) {
        slots[slot] = item == null ? null : item.clone();
    }

    @Override
    public ItemStack getItemInHand() {
        return get(0);
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        set(0, stack);
    }

    @Override
    public ItemStack getHelmet() {
        return get(4);
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        set(4, helmet);
    }

    @Override
    public ItemStack getChestplate() {
        return get(3);
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        set(3, chestplate);
    }

    @Override
    public ItemStack getLeggings() {
        return get(2);
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        set(2, leggings);
    }

    @Override
    public ItemStack getBoots() {
        return get(1);
    }

    @Override
    public void setBoots(ItemStack boots) {
        set(1, boots);
    }

    @Override
    public ItemStack[] getArmorContents() {
        return new ItemStack[]{get(1), get(2), get(3), get(4)};
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            set(i + 1, items != null && i < items.length ? items[i] : null);
        }
    }

    @Override
    public void clear() {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = null;
        }
    }

    @Override
    public Entity getHolder() {
        return entity;
    }
}
