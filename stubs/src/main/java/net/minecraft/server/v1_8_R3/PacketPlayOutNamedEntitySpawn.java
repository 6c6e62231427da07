// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn: shows another player's
// entity to a client; field a is its entity id and field b its UUID, as in 1.8.8 (callers read b reflectively).
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

public class PacketPlayOutNamedEntitySpawn implements Packet<PacketListenerPlayOut> {

    private int a;
    private UUID b;

    public PacketPlayOutNamedEntitySpawn() {
    }
}
