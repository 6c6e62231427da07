// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.ScoreboardTeam: a team of a scoreboard with its
// display name, prefix, suffix, options and member names.
package net.minecraft.server.v1_8_R3;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Setters here only store the value, while the game's ScoreboardTeam also reports each change to
 * its scoreboard.
 */
public class ScoreboardTeam extends ScoreboardTeamBase {

    private final Scoreboard a;
    private final String b;
    private final Set<String> c = new HashSet<>();
    private String d;
    private String e = "";
    private String f = "";
    private boolean g = true;
    private boolean h = true;
    private EnumNameTagVisibility i = EnumNameTagVisibility.ALWAYS;

    public ScoreboardTeam(Scoreboard scoreboard, String name) {
        this.a = scoreboard;
        this.b = name;
        this.d = name;
    }

    @Override
    public String getName() {
        return b;
    }

    public String getDisplayName() {
        return d;
    }

    public void setDisplayName(String displayName) {
        if (displayName == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        this.d = displayName;
    }

    public Collection<String> getPlayerNameSet() {
        return c;
    }

    public String getPrefix() {
        return e;
    }

    public void setPrefix(String prefix) {
        if (prefix == null) {
            throw new IllegalArgumentException("Prefix cannot be null");
        }
        this.e = prefix;
    }

    public String getSuffix() {
        return f;
    }

    public void setSuffix(String suffix) {
        this.f = suffix;
    }

    public boolean allowFriendlyFire() {
        return g;
    }

    public void setAllowFriendlyFire(boolean allow) {
        this.g = allow;
    }

    public boolean canSeeFriendlyInvisibles() {
        return h;
    }

    public void setCanSeeFriendlyInvisibles(boolean canSee) {
        this.h = canSee;
    }

    @Override
    public EnumNameTagVisibility getNameTagVisibility() {
        return i;
    }

    public void setNameTagVisibility(EnumNameTagVisibility visibility) {
        this.i = visibility;
    }

    /** Bit 0: friendly fire, bit 1: sees invisible team mates. */
    public int packOptionData() {
        int options = 0;
        if (allowFriendlyFire()) {
            options |= 1;
        }
        if (canSeeFriendlyInvisibles()) {
            options |= 2;
        }
        return options;
    }

    public Scoreboard getScoreboard() {
        return a;
    }
}
