// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore: sets or removes one
// entry's score. Fields as in 1.8.8: entry, objective, score, action.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardScore implements Packet<PacketListenerPlayOut> {

    private String a = "";
    private String b = "";
    private int c;
    private EnumScoreboardAction d;

    public PacketPlayOutScoreboardScore() {
    }

    /** The entry the score belongs to (read by tests). */
    public String getEntry() {
        return a;
    }

    /** The objective (read by tests). */
    public String getObjectiveName() {
        return b;
    }

    /** The score (read by tests). */
    public int getScore() {
        return c;
    }

    /** Whether the score is set or removed (read by tests). */
    public EnumScoreboardAction getAction() {
        return d;
    }

    public enum EnumScoreboardAction {
        CHANGE,
        REMOVE
    }
}
