// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.WorldServer: a loaded world of the server with its
// dimension number (0 for the first world loaded).
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class WorldServer extends World {

    public final int dimension;

    public WorldServer(CraftWorld world, int dimension) {
        super(world);
        this.dimension = dimension;
    }
}
