// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.EntityPlayer: a player's server entity with its
// profile, connection, game mode, ping and tab-list name. Its Bukkit side (health, inventory...) is its CraftPlayer.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {

    private final GameProfile profile;
    public final MinecraftServer server;
    public final PlayerInteractManager playerInteractManager;
    public World world;
    public PlayerConnection playerConnection;
    public IChatBaseComponent listName;
    public int ping;

    public EntityPlayer(MinecraftServer minecraftserver, WorldServer worldserver, GameProfile gameprofile, PlayerInteractManager playerinteractmanager) {
        this.server = minecraftserver;
        this.world = worldserver;
        this.profile = gameprofile;
        this.playerInteractManager = playerinteractmanager;
        playerinteractmanager.player = this;
    }

    public GameProfile getProfile() {
        return profile;
    }

    public String getName() {
        return profile.getName();
    }

    public IChatBaseComponent getPlayerListName() {
        return listName;
    }
}
