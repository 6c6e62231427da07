// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.World: the server side of a world; the blocks and
// entities themselves are kept by its CraftWorld.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class World {

    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }
}
