// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PlayerInteractManager: a player's game mode in its world.
package net.minecraft.server.v1_8_R3;

public class PlayerInteractManager {

    public World world;
    public EntityPlayer player;
    private WorldSettings.EnumGamemode gamemode = WorldSettings.EnumGamemode.NOT_SET;

    public PlayerInteractManager(World world) {
        this.world = world;
    }

    public void setGameMode(WorldSettings.EnumGamemode gamemode) {
        this.gamemode = gamemode;
    }

    public WorldSettings.EnumGamemode getGameMode() {
        return gamemode;
    }
}
