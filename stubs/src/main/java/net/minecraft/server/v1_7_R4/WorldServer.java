// Stand-in for Minecraft 1.7.10's server world (net.minecraft.server.v1_7_R4.WorldServer).
package net.minecraft.server.v1_7_R4;

public class WorldServer extends World {
}
