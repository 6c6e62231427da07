// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView: what a player sees
// with an inventory open: that inventory on top and the player's own below.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView extends InventoryView {

    private final HumanEntity player;
    private final Inventory top;
    private final Inventory bottom;

    public CraftInventoryView(HumanEntity player, Inventory top, Inventory bottom) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public Inventory getBottomInventory() {
        return bottom;
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public InventoryType getType() {
        // Always the top's type here; CraftBukkit answers CREATIVE for a creative player's
        // crafting view.
        return top.getType();
    }
}
