// Stand-in for Spigot 1.7.10's tab-list packet (net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo), with the
// factories Spigot's protocol patch added for 1.8 clients: add, update display name, remove.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class PacketPlayOutPlayerInfo extends Packet {
    public static final int ADD_PLAYER = 0;
    public static final int UPDATE_DISPLAY_NAME = 3;
    public static final int REMOVE_PLAYER = 4;

    public int action;
    public String username;
    public GameProfile player;

    public PacketPlayOutPlayerInfo() {
    }

    /**
     * Spigot's factory also fills the game mode and ping, and this stub carries neither.
     */
    public static PacketPlayOutPlayerInfo addPlayer(EntityPlayer player) {
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
        packet.action = ADD_PLAYER;
        packet.username = player.listName;
        packet.player = player.getProfile();
        return packet;
    }

    public static PacketPlayOutPlayerInfo updateDisplayName(EntityPlayer player) {
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
        packet.action = UPDATE_DISPLAY_NAME;
        packet.username = player.listName;
        packet.player = player.getProfile();
        return packet;
    }

    public static PacketPlayOutPlayerInfo removePlayer(EntityPlayer player) {
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
        packet.action = REMOVE_PLAYER;
        packet.username = player.listName;
        packet.player = player.getProfile();
        return packet;
    }
}
