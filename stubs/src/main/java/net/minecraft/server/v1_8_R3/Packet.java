// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.Packet: a message of the protocol. The stand-in
// never writes packets to a wire; the sent packet objects are kept by the PlayerConnection instead.
package net.minecraft.server.v1_8_R3;

public interface Packet<T extends PacketListener> {
}
