// Stand-in for Minecraft 1.7.10's world (net.minecraft.server.v1_7_R4.World), the base of WorldServer.
package net.minecraft.server.v1_7_R4;

public abstract class World {
}
