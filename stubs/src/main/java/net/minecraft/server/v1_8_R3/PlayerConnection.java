// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PlayerConnection: a player's connection. Packets sent
// go through its NetworkManager's channel (past any handler a plug-in put in the pipeline); every packet that gets
// through is kept, in order, for whoever looks (tests read getSentPackets()).
package net.minecraft.server.v1_8_R3;

import java.util.List;

public class PlayerConnection {

    public final NetworkManager networkManager;
    public final EntityPlayer player;
    private String disconnectReason;

    public PlayerConnection(MinecraftServer minecraftserver, NetworkManager networkmanager, EntityPlayer entityplayer) {
        this.networkManager = networkmanager;
        this.player = entityplayer;
        entityplayer.playerConnection = this;
    }

    public void sendPacket(final Packet packet) {
        if (packet == null || disconnectReason != null) {
            return;
        }
        networkManager.handle(packet);
    }

    /** Closes the connection with the reason shown to the player. */
    public void disconnect(String reason) {
        this.disconnectReason = reason;
        // The server fires PlayerKickEvent and sends a kick packet first; this stub only closes.
        networkManager.close(new ChatComponentText(reason));
    }

    public boolean isDisconnected() {
        return disconnectReason != null;
    }

    /** The reason the connection was closed with, or null while it is open (read by tests). */
    public String getDisconnectReason() {
        return disconnectReason;
    }

    /** Every packet sent so far that went through the pipeline, in order (read by tests). */
    public List<Packet<?>> getSentPackets() {
        return networkManager.getWrittenPackets();
    }
}
