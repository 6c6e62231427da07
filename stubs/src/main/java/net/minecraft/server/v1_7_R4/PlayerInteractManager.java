// Stand-in for Minecraft 1.7.10's net.minecraft.server.v1_7_R4.PlayerInteractManager (a player's block
// interaction state, bound to a world).
package net.minecraft.server.v1_7_R4;

public class PlayerInteractManager {
    public World world;

    public PlayerInteractManager(World world) {
        this.world = world;
    }
}
