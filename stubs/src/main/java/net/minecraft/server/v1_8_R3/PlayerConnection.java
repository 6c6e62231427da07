// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PlayerConnection: a player's connection. Nothing
// goes to a wire; every packet sent is kept, in order, for whoever looks (tests read getSentPackets()).
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerConnection {

    public final EntityPlayer player;
    private final List<Packet<?>> sentPackets = Collections.synchronizedList(new ArrayList<>());
    private String disconnectReason;

    public PlayerConnection(MinecraftServer minecraftserver, EntityPlayer entityplayer) {
        this.player = entityplayer;
        entityplayer.playerConnection = this;
    }

    public void sendPacket(final Packet packet) {
        if (packet == null || disconnectReason != null) {
            return;
        }
        sentPackets.add(packet);
    }

    /** Closes the connection with the reason shown to the player. */
    public void disconnect(String reason) {
        this.disconnectReason = reason;
    }

    public boolean isDisconnected() {
        return disconnectReason != null;
    }

    /** The reason the connection was closed with, or null while it is open (read by tests). */
    public String getDisconnectReason() {
        return disconnectReason;
    }

    /** Every packet sent so far, in order (read by tests). */
    public List<Packet<?>> getSentPackets() {
        synchronized (sentPackets) {
            return new ArrayList<>(sentPackets);
        }
    }
}
