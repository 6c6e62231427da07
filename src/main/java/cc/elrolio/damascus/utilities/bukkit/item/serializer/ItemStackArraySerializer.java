package cc.elrolio.damascus.utilities.bukkit.item.serializer;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;

import lombok.RequiredArgsConstructor;

import org.bukkit.inventory.ItemStack;

/**
 * Stores a whole inventory (or any item array) slot by slot through an {@link ItemStackCodec}.
 * Empty slots are kept as empty messages, so an array comes back with the same length and its
 * nulls in the same places.
 */
@RequiredArgsConstructor
public class ItemStackArraySerializer {

    private final ItemStackCodec itemStackCodec;

    public Itemstack.ItemStackArray serialize(ItemStack[] itemStacks) {
        Itemstack.ItemStackArray.Builder builder = Itemstack.ItemStackArray.newBuilder();
        for (ItemStack itemStack : itemStacks) {
            // A null or air slot still adds an empty message, so positions stay aligned. A 36-slot
            // inventory holding 3 items gives 36 messages, 33 of them empty.
            builder.addItems(this.itemStackCodec.serialize(itemStack));
        }

        return builder.build();
    }

    public ItemStack[] deserialize(Itemstack.ItemStackArray itemStackArray) {
        // Sized from the message count, so an empty array comes back with length zero.
        ItemStack[] itemStacks = new ItemStack[itemStackArray.getItemsCount()];
        for (int index = 0; index < itemStacks.length; index++) {
            itemStacks[index] = this.itemStackCodec.deserialize(itemStackArray.getItems(index));
        }

        return itemStacks;
    }

    public byte[] serializeToBytes(ItemStack[] itemStacks) {
        return this.serialize(itemStacks).toByteArray();
    }

    /**
     * @throws InvalidProtocolBufferException when the bytes are not a stored item array
     */
    public ItemStack[] deserialize(byte[] bytes) throws InvalidProtocolBufferException {
        // Empty input parses as an array with no items and gives a zero-length array.
        return this.deserialize(Itemstack.ItemStackArray.parseFrom(bytes));
    }
}
