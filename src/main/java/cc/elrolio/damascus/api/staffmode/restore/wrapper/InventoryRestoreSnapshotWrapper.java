/*
 * Wraps one protobuf restore snapshot with the serializer that turns its stored item arrays into
 * Bukkit ItemStack arrays. The inventory and armor getters run the serializer again on every call,
 * so repeated calls redo the deserialization.
 */
package cc.elrolio.damascus.api.staffmode.restore.wrapper;

import cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.inventory.ItemStack;

@Getter
@RequiredArgsConstructor
public class InventoryRestoreSnapshotWrapper {

    private final InventoryRestoreSnapshot inventoryRestoreSnapshot;
    private final ItemStackArraySerializer itemStackArraySerializer;

    /**
     * Any text UUID.fromString rejects yields null instead of an exception.
     */
    public UUID getUniqueId() {
        try {
            return UUID.fromString(inventoryRestoreSnapshot.getUniqueId());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * If armor_contents is unset, the protobuf getter hands the serializer the default empty
     * message.
     */
    public ItemStack[] getArmorContents() {
        return itemStackArraySerializer.deserialize(inventoryRestoreSnapshot.getArmorContents());
    }

    public ItemStack[] getContents() {
        return itemStackArraySerializer.deserialize(inventoryRestoreSnapshot.getContents());
    }

    public long getTakenAt() {
        return inventoryRestoreSnapshot.getTakenAt();
    }
}
