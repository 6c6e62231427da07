// Stand-in for ProtocolLib's com.comphenix.protocol.PacketType: the packet types the project sends. ProtocolLib
// reads a packet's fields from the server's packet class; this one carries the fields of the 1.8 packet
// (PacketPlayOutEntityEquipment: entity id, slot, item; PacketPlayOutEntityMetadata: entity id, watched objects).
package com.comphenix.protocol;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class PacketType {
    private final String name;
    private final List<Class<?>> fields;

    PacketType(String name, Class<?>... fields) {
        this.name = name;
        this.fields = List.of(fields);
    }

    /** The types of the packet's fields, in the order the server's packet class declares them. */
    public List<Class<?>> getFieldTypes() {
        return fields;
    }

    @Override
    public String toString() {
        return "PLAY[SERVER]: " + name;
    }

    public static class Play {
        public static class Server {
            public static final PacketType ENTITY_EQUIPMENT = new PacketType("ENTITY_EQUIPMENT", Integer.class, Integer.class, ItemStack.class);
            public static final PacketType ENTITY_METADATA = new PacketType("ENTITY_METADATA", Integer.class, List.class);
        }
    }
}
