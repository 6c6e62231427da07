// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolManager.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.entity.Player;

public interface ProtocolManager {

    PacketContainer createPacket(PacketType type);

    void sendServerPacket(Player receiver, PacketContainer packet);

    int getProtocolVersion(Player player);
}
