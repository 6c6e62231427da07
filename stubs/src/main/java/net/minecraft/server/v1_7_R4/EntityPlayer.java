// Stand-in for Minecraft 1.7.10's player entity (net.minecraft.server.v1_7_R4.EntityPlayer): its profile, the
// name shown in the tab list and its connection.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityPlayer {
    private final GameProfile profile;
    public PlayerConnection playerConnection;
    public String listName;

    public EntityPlayer(MinecraftServer minecraftserver, WorldServer worldserver, GameProfile gameprofile, PlayerInteractManager playerinteractmanager) {
        this.profile = gameprofile;
        this.listName = gameprofile.getName();
    }

    public GameProfile getProfile() {
        return profile;
    }
}
