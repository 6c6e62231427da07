package cc.elrolio.damascus.utilities.bukkit.item.codec;

import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

import org.bukkit.inventory.ItemStack;

/**
 * Turns one Bukkit item into its stored ItemStack message and back.
 */
public interface ItemStackCodec {

    /**
     * A null or air item gives the empty message.
     */
    Itemstack.ItemStack serialize(ItemStack itemStack);

    /**
     * The empty message, or one that cannot be rebuilt on this server, gives null.
     */
    ItemStack deserialize(Itemstack.ItemStack itemStack);
}
