// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftThrownPotion: a thrown splash potion,
// the potion item it carries and that item's effects.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;

import java.util.ArrayList;
import java.util.Collection;

public class CraftThrownPotion extends CraftProjectile implements ThrownPotion {

    private ItemStack item = new ItemStack(Material.POTION, 1, (short) 16384);

    public CraftThrownPotion(Location location) {
        super(location, EntityType.SPLASH_POTION);
    }

    /** The item's custom effects, or else the effects of its potion data value. */
    @Override
    public Collection<PotionEffect> getEffects() {
        if (item.hasItemMeta() && item.getItemMeta() instanceof PotionMeta meta && meta.hasCustomEffects()) {
            return meta.getCustomEffects();
        }
        return new ArrayList<>(Potion.fromItemStack(item).getEffects());
    }

    @Override
    public ItemStack getItem() {
        return item.clone();
    }

    @Override
    public void setItem(ItemStack item) {
        if (item == null) {
            throw new IllegalArgumentException("ItemStack cannot be null.");
        }
        if (item.getType() != Material.POTION) {
            throw new IllegalArgumentException("ItemStack must be a potion. This item stack was " + item.getType() + ".");
        }
        this.item = item.clone();
    }
}
