// Stand-in for CraftBukkit 1.8.8's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory: an inventory of a fixed
// number of slots with its type, title, holder and viewers, and Bukkit's add/remove/search rules over the slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class CraftInventory implements Inventory {

    protected final ItemStack[] items;
    private final InventoryType type;
    private final String title;
    private final InventoryHolder holder;
    private final List<HumanEntity> viewers = new ArrayList<>();
    private int maxStack = 64;

    public CraftInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public CraftInventory(InventoryHolder holder, InventoryType type) {
        this(holder, type, type.getDefaultSize(), type.getDefaultTitle());
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public int getMaxStackSize() {
        return maxStack;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ItemStack getItem(int index) {
        ItemStack item = items[index];
        return item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // The slot keeps the very stack object it is given, so later changes to that stack show in
        // the inventory; CraftBukkit stores a copy of it.
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[getSize()];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = getItem(i);
        }
        return contents;
    }

    @Override
    public void setContents(ItemStack[] items) {
        if (getSize() < items.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + getSize() + " or less");
        }
        for (int i = 0; i < getSize(); i++) {
            setItem(i, i >= items.length ? null : items[i]);
        }
    }

    /**
     * A null material gives false here; CraftBukkit rejects it with an IllegalArgumentException.
     */
    @Override
    public boolean contains(Material material) {
        for (ItemStack item : getContents()) {
            if (item != null && item.getType() == material) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean contains(ItemStack item) {
        if (item == null) {
            return false;
        }
        for (ItemStack i : getContents()) {
            if (item.equals(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a null material this answers true for an amount of zero or less and false otherwise;
     * CraftBukkit rejects a null material with an IllegalArgumentException before it looks at the
     * amount.
     */
    @Override
    public boolean contains(Material material, int amount) {
        if (amount <= 0) {
            return true;
        }
        for (ItemStack item : getContents()) {
            if (item != null && item.getType() == material && (amount -= item.getAmount()) <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null material gives -1 here; CraftBukkit rejects it with an IllegalArgumentException.
     */
    @Override
    public int first(Material material) {
        ItemStack[] inventory = getContents();
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] != null && inventory[i].getType() == material) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int first(ItemStack item) {
        return first(item, true);
    }

    private int first(ItemStack item, boolean withAmount) {
        if (item == null) {
            return -1;
        }
        ItemStack[] inventory = getContents();
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] != null && (withAmount ? item.equals(inventory[i]) : item.isSimilar(inventory[i]))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int firstEmpty() {
        ItemStack[] inventory = getContents();
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] == null) {
                return i;
            }
        }
        return -1;
    }

    private int firstPartial(ItemStack item) {
        ItemStack[] inventory = getContents();
        if (item == null) {
            return -1;
        }
        for (int i = 0; i < inventory.length; i++) {
            ItemStack cItem = inventory[i];
            if (cItem != null && cItem.getAmount() < cItem.getMaxStackSize() && cItem.isSimilar(item)) {
                return i;
            }
        }
        return -1;
    }

    /** Fills partial stacks first, then empty slots; answers what did not fit, by argument index. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        // A null argument is not rejected up front as in CraftBukkit, which throws an
        // IllegalArgumentException: here it fails with a NullPointerException when a slot is free
        // and lands in the leftovers as null when none is. A stack that fits whole in an empty
        // slot is stored as the caller's own object, not as a copy.
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            while (true) {
                int firstPartial = firstPartial(item);
                if (firstPartial == -1) {
                    int firstFree = firstEmpty();
                    if (firstFree == -1) {
                        leftover.put(i, item);
                        break;
                    }
                    if (item.getAmount() > getMaxItemStack()) {
                        ItemStack stack = item.clone();
                        stack.setAmount(getMaxItemStack());
                        setItem(firstFree, stack);
                        item.setAmount(item.getAmount() - getMaxItemStack());
                    } else {
                        setItem(firstFree, item);
                        break;
                    }
                } else {
                    ItemStack partialItem = getItem(firstPartial);
                    int amount = item.getAmount();
                    int partialAmount = partialItem.getAmount();
                    int maxAmount = partialItem.getMaxStackSize();
                    if (amount + partialAmount <= maxAmount) {
                        partialItem.setAmount(amount + partialAmount);
                        setItem(firstPartial, partialItem);
                        break;
                    }
                    partialItem.setAmount(maxAmount);
                    setItem(firstPartial, partialItem);
                    item.setAmount(amount + partialAmount - maxAmount);
                }
            }
        }
        return leftover;
    }

    private int getMaxItemStack() {
        return getMaxStackSize();
    }

    /**
     * A null material removes nothing here; CraftBukkit rejects it with an
     * IllegalArgumentException.
     */
    @Override
    public void remove(Material material) {
        ItemStack[] items = getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].getType() == material) {
                clear(i);
            }
        }
    }

    @Override
    public void remove(ItemStack item) {
        ItemStack[] items = getContents();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].equals(item)) {
                clear(i);
            }
        }
    }

    @Override
    public void clear(int index) {
        setItem(index, null);
    }

    @Override
    public void clear() {
        for (int i = 0; i < getSize(); i++) {
            clear(i);
        }
    }

    /** The players looking at this inventory now. */
    @Override
    public List<HumanEntity> getViewers() {
        return viewers;
    }

    public void onOpen(HumanEntity who) {
        viewers.add(who);
    }

    public void onClose(HumanEntity who) {
        viewers.remove(who);
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        return iterator(0);
    }

    public ListIterator<ItemStack> iterator(int index) {
        return new InventoryIterator(index);
    }

    /** Walks the slots, setting through the inventory. */
    private final class InventoryIterator implements ListIterator<ItemStack> {

        private int nextIndex;
        private Boolean lastDirection;

        private InventoryIterator(int index) {
            this.nextIndex = index;
        }

        @Override
        public boolean hasNext() {
            return nextIndex < getSize();
        }

        @Override
        public ItemStack next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            lastDirection = true;
            return getItem(nextIndex++);
        }

        @Override
        public boolean hasPrevious() {
            return nextIndex > 0;
        }

        @Override
        public ItemStack previous() {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            lastDirection = false;
            return getItem(--nextIndex);
        }

        @Override
        public int nextIndex() {
            return nextIndex;
        }

        @Override
        public int previousIndex() {
            return nextIndex - 1;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Can't change the size of an inventory!");
        }

        @Override
        public void set(ItemStack item) {
            if (lastDirection == null) {
                throw new IllegalStateException("No current item!");
            }
            int i = lastDirection ? nextIndex - 1 : nextIndex;
            setItem(i, item);
        }

        @Override
        public void add(ItemStack item) {
            throw new UnsupportedOperationException("Can't change the size of an inventory!");
        }
    }

    @Override
    public String toString() {
        return "CraftInventory{type=" + type + ",title=" + title + ",size=" + getSize() + '}';
    }
}
