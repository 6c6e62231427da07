// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardTeam: creates (mode 0),
// removes (1) or updates (2) a team, or adds (3) or removes (4) its members. Fields as in 1.8.8, since FastBoard
// fills them by type and order: name, display name, prefix, suffix, name tag visibility, colour, members, mode,
// options.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PacketPlayOutScoreboardTeam implements Packet<PacketListenerPlayOut> {

    private String a = "";
    private String b = "";
    private String c = "";
    private String d = "";
    private String e;
    private int f;
    private Collection<String> g;
    private int h;
    private int i;

    public PacketPlayOutScoreboardTeam() {
        this.e = ScoreboardTeamBase.EnumNameTagVisibility.ALWAYS.e;
        this.f = -1;
        this.g = new ArrayList<>();
    }

    public PacketPlayOutScoreboardTeam(ScoreboardTeam team, int mode) {
        this();
        this.a = team.getName();
        this.h = mode;
        if (mode == 0 || mode == 2) {
            this.b = team.getDisplayName();
            this.c = team.getPrefix();
            this.d = team.getSuffix();
            this.i = team.packOptionData();
            // The server also copies the team's colour into f here; this stub keeps -1, having no
            // team colours.
            this.e = team.getNameTagVisibility().e;
        }
        if (mode == 0) {
            this.g.addAll(team.getPlayerNameSet());
        }
    }

    public PacketPlayOutScoreboardTeam(ScoreboardTeam team, Collection<String> members, int mode) {
        this();
        if (mode != 3 && mode != 4) {
            throw new IllegalArgumentException("Method must be join or leave for player constructor");
        }
        if (members == null || members.isEmpty()) {
            throw new IllegalArgumentException("Players cannot be null/empty");
        }
        this.h = mode;
        this.a = team.getName();
        this.g.addAll(members);
    }

    /** The team's name (read by tests). */
    public String getName() {
        return a;
    }

    /** The team's prefix (read by tests). */
    public String getPrefix() {
        return c;
    }

    /** The team's suffix (read by tests). */
    public String getSuffix() {
        return d;
    }

    /** The members the packet names (read by tests). */
    public List<String> getMembers() {
        return new ArrayList<>(g);
    }

    /** 0 create, 1 remove, 2 update, 3 add members, 4 remove members (read by tests). */
    public int getMode() {
        return h;
    }
}
