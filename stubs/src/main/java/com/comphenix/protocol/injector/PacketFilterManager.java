// Stand-in for ProtocolLib's protocol manager (com.comphenix.protocol.injector.PacketFilterManager). ProtocolLib
// writes the packets it is given into each player's network channel; this one keeps the packets sent to each
// player, in order.
package com.comphenix.protocol.injector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.entity.Player;

public class PacketFilterManager implements ProtocolManager {
    /** The protocol of Minecraft 1.8, which the stand-in server and the clients joining it speak. */
    private static final int PROTOCOL_1_8 = 47;

    private final Map<UUID, List<PacketContainer>> sentPackets = new ConcurrentHashMap<>();

    @Override
    public PacketContainer createPacket(PacketType type) {
        return new PacketContainer(type);
    }

    @Override
    public void sendServerPacket(Player receiver, PacketContainer packet) {
        sentPackets.computeIfAbsent(receiver.getUniqueId(), uuid -> Collections.synchronizedList(new ArrayList<>())).add(packet);
    }

    @Override
    public int getProtocolVersion(Player player) {
        // Always 47 in this stub, unlike ProtocolLib, which gives the protocol version each
        // player's client joined with.
        return PROTOCOL_1_8;
    }

    /** The packets sent to the player so far, oldest first. */
    public List<PacketContainer> getSentPackets(Player receiver) {
        List<PacketContainer> packets = sentPackets.get(receiver.getUniqueId());
        return packets == null ? Collections.emptyList() : List.copyOf(packets);
    }
}
