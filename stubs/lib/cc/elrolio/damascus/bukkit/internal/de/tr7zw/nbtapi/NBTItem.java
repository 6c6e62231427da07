// Stand-in for NBT-API 2.x de.tr7zw.changeme.nbtapi.NBTItem (relocated as de.tr7zw.nbtapi): the tag of a copy of
// an item stack. Changes go to the copy, which getItem hands back; the stack given stays as it was.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi;

import org.bukkit.inventory.ItemStack;

public class NBTItem extends NBTCompound {

    private final ItemStack item;

    public NBTItem(ItemStack item) {
        super(ItemTags.read(item));
        this.item = item.clone();
    }

    @Override
    protected void set(String key, Object value) {
        super.set(key, value);
        ItemTags.write(item, getTags());
    }

    public boolean hasCustomNbtData() {
        return !getTags().isEmpty();
    }

    public ItemStack getItem() {
        return item.clone();
    }
}
