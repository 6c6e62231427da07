// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective: creates (mode 0),
// removes (1) or renames (2) a scoreboard objective. FastBoard fills its fields by type and order, so they are
// declared as in 1.8.8: name, display name, health display, mode.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardObjective implements Packet<PacketListenerPlayOut> {

    private String a;
    private String b;
    private IScoreboardCriteria.EnumScoreboardHealthDisplay c;
    private int d;

    public PacketPlayOutScoreboardObjective() {
    }

    /** The objective's name (read by tests). */
    public String getName() {
        return a;
    }

    /** The objective's title (read by tests). */
    public String getDisplayName() {
        return b;
    }

    /** 0 create, 1 remove, 2 update (read by tests). */
    public int getMode() {
        return d;
    }
}
