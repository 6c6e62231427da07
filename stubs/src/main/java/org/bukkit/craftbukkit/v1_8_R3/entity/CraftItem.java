// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem: an item stack lying in the world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {

    private ItemStack item;

    public CraftItem(Location location, ItemStack item) {
        super(location, EntityType.DROPPED_ITEM);
        this.item = item.clone();
    }

    @Override
    public ItemStack getItemStack() {
        // A copy, whereas the server returns a mirror of the item's live stack.
        return item.clone();
    }
}
