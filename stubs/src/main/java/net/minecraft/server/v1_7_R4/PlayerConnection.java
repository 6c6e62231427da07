// Stand-in for Minecraft 1.7.10's net.minecraft.server.v1_7_R4.PlayerConnection: it keeps the packets sent to
// the player, in order.
package net.minecraft.server.v1_7_R4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerConnection {
    public final EntityPlayer player;
    private final List<Packet> sentPackets = Collections.synchronizedList(new ArrayList<>());

    public PlayerConnection(EntityPlayer entityplayer) {
        this.player = entityplayer;
        entityplayer.playerConnection = this;
    }

    public void sendPacket(Packet packet) {
        sentPackets.add(packet);
    }

    public List<Packet> getSentPackets() {
        return List.copyOf(sentPackets);
    }
}
