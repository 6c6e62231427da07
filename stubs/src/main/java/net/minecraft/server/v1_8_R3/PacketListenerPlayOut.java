// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketListenerPlayOut: the client side of the play
// protocol, which the server's outgoing packets are addressed to.
package net.minecraft.server.v1_8_R3;

public interface PacketListenerPlayOut extends PacketListener {
}
