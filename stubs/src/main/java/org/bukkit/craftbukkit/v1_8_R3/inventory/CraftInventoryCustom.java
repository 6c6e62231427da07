// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom: the inventories
// plug-ins make with Server.createInventory (a chest of the given size and title).
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;

public class CraftInventoryCustom extends CraftInventory {

    public CraftInventoryCustom(InventoryHolder owner, int size) {
        this(owner, size, InventoryType.CHEST.getDefaultTitle());
    }

    public CraftInventoryCustom(InventoryHolder owner, int size, String title) {
        super(owner, InventoryType.CHEST, checkSize(size), checkTitle(title));
    }

    private static int checkSize(int size) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return size;
    }

    private static String checkTitle(String title) {
        if (title == null) {
            throw new IllegalArgumentException("Title cannot be null");
        }
        if (title.length() > 32) {
            throw new IllegalArgumentException("Title must be no longer than 32 characters");
        }
        return title;
    }
}
