// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.entity.CraftHumanEntity: a human's inventory and
// armour, ender chest, the item on its cursor, its game mode and the inventory it has open (opening and closing go
// through the inventory open and close events).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCrafting;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import java.util.UUID;

public abstract class CraftHumanEntity extends CraftLivingEntity implements HumanEntity {

    private final String name;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final CraftInventory enderChest = new CraftInventory(this, InventoryType.ENDER_CHEST);
    private final CraftInventoryCrafting crafting = new CraftInventoryCrafting(this, InventoryType.CRAFTING);
    private InventoryView openView;
    private ItemStack cursor;
    private GameMode mode = GameMode.SURVIVAL;

    public CraftHumanEntity(Location location, String name, UUID uniqueId) {
        super(location, EntityType.PLAYER, uniqueId);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        this.cursor = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public GameMode getGameMode() {
        return mode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        this.mode = mode;
    }

    /** The open view: the inventory opened last, or the player's own inventory and crafting grid. */
    @Override
    public InventoryView getOpenInventory() {
        // With nothing opened, a new view of the own crafting grid and inventory is built on each
        // call here, whereas CraftBukkit hands back the same default view each time.
        return openView != null ? openView : new CraftInventoryView(this, crafting, inventory);
    }

    /** Opens an inventory (closing the one open), unless the open event is cancelled. */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        return open(new CraftInventoryView(this, inventory, this.inventory));
    }

    @Override
    public InventoryView openWorkbench(Location location, boolean force) {
        if (!force) {
            if (location == null || location.getBlock().getType() != Material.WORKBENCH) {
                return null;
            }
        }
        return open(new CraftInventoryView(this, new CraftInventoryCrafting(this, InventoryType.WORKBENCH), inventory));
    }

    private InventoryView open(InventoryView view) {
        if (openView != null) {
            closeInventory();
        }
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return null;
        }
        openView = view;
        if (view.getTopInventory() instanceof CraftInventory top) {
            top.onOpen(this);
        }
        return view;
    }

    /** Closes the open inventory through the close event; the item on the cursor goes back to the inventory. */
    @Override
    public void closeInventory() {
        if (openView != null) {
            InventoryView view = openView;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
            if (view.getTopInventory() instanceof CraftInventory top) {
                top.onClose(this);
            }
            openView = null;
        }
        // The cursor stack goes back into the inventory here and only what does not fit is
        // dropped; on the server, closing a window drops the whole cursor stack on the ground.
        if (cursor != null) {
            for (ItemStack leftover : inventory.addItem(cursor).values()) {
                getWorld().dropItemNaturally(getLocation(), leftover);
            }
            cursor = null;
        }
    }
}
