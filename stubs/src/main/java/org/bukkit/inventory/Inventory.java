// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.Inventory.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * Bukkit also declares removeItem, containsAtLeast, all, setMaxStackSize and iterator(int); this
 * stub lacks them.
 */
public interface Inventory extends Iterable<ItemStack> {

    int getSize();

    int getMaxStackSize();

    String getName();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    boolean contains(Material material);

    boolean contains(ItemStack item);

    boolean contains(Material material, int amount);

    int first(Material material);

    int first(ItemStack item);

    int firstEmpty();

    void remove(Material material);

    void remove(ItemStack item);

    void clear(int index);

    void clear();

    List<HumanEntity> getViewers();

    String getTitle();

    InventoryType getType();

    InventoryHolder getHolder();

    @Override
    ListIterator<ItemStack> iterator();
}
