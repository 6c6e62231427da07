// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketListener: what handles a packet.
package net.minecraft.server.v1_8_R3;

public interface PacketListener {
}
