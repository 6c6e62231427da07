/*
 * Converts item lists to and from Base64 text with the supplied item-stack array serializer, so
 * items can be kept in string fields.
 */
package cc.elrolio.damascus.bukkit.general.loot;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.val;

import org.bukkit.inventory.ItemStack;

/**
 * Encodes and decodes item lists as Base64 strings.
 */
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class LootItemCodec {

    ItemStackArraySerializer itemStackArraySerializer;

    public String encode(List<ItemStack> items) {
        val bytes = this.itemStackArraySerializer.serializeToBytes(items.toArray(new ItemStack[0]));
        return Base64.getEncoder().encodeToString(bytes);
    }

    public List<ItemStack> decode(String encoded) {
        List<ItemStack> items = new ArrayList<>();
        // Null or empty text yields an empty mutable list without touching the decoder.
        if (encoded == null || encoded.isEmpty()) {
            return items;
        }

        try {
            val bytes = Base64.getDecoder().decode(encoded);
            val deserialized = this.itemStackArraySerializer.deserialize(bytes);
            for (ItemStack item : deserialized) {
                // Null slots are dropped, so a list encoded with one null among three entries
                // decodes as two items.
                if (item != null) {
                    items.add(item);
                }
            }
            return items;
        } catch (InvalidProtocolBufferException | IllegalArgumentException exception) {
            // Malformed Base64 or unreadable serializer bytes also give an empty list, so callers
            // cannot tell corrupt data from no data.
            return new ArrayList<>();
        }
    }

}
