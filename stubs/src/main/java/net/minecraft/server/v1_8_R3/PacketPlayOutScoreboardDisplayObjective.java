// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective: shows an
// objective in a slot (0 list, 1 sidebar, 2 below name). Fields as in 1.8.8: slot, objective name.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardDisplayObjective implements Packet<PacketListenerPlayOut> {

    private int a;
    private String b;

    public PacketPlayOutScoreboardDisplayObjective() {
    }

    /** The display slot (read by tests). */
    public int getSlot() {
        return a;
    }

    /** The objective shown (read by tests). */
    public String getObjectiveName() {
        return b;
    }
}
