// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutRespawn: sent when a player respawns or
// moves to a world of another dimension; field a is that dimension (the world's environment id).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutRespawn implements Packet<PacketListenerPlayOut> {

    private int a;
    private WorldSettings.EnumGamemode c;

    public PacketPlayOutRespawn() {
    }

    public PacketPlayOutRespawn(int dimension, WorldSettings.EnumGamemode gameMode) {
        this.a = dimension;
        this.c = gameMode;
    }
}
