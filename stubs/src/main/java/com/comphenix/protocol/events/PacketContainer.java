// Stand-in for ProtocolLib's com.comphenix.protocol.events.PacketContainer: a packet whose fields are read and
// written by type through structure modifiers. The fields are held here, laid out as the packet type gives them.
package com.comphenix.protocol.events;

import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;

import org.bukkit.inventory.ItemStack;

public class PacketContainer {
    private final PacketType type;
    private final Object[] fields;

    public PacketContainer(PacketType type) {
        this.type = type;
        this.fields = new Object[type.getFieldTypes().size()];
        for (int i = 0; i < fields.length; i++) {
            if (type.getFieldTypes().get(i) == Integer.class) {
                fields[i] = 0;
            }
        }
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<Integer> getIntegers() {
        return new StructureModifier<>(fields, type.getFieldTypes(), Integer.class);
    }

    public StructureModifier<ItemStack> getItemModifier() {
        return new StructureModifier<>(fields, type.getFieldTypes(), ItemStack.class);
    }

    public StructureModifier<List<WrappedWatchableObject>> getWatchableCollectionModifier() {
        return new StructureModifier<>(fields, type.getFieldTypes(), List.class);
    }
}
