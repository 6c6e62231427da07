// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.ScoreboardTeamBase: what every team has.
package net.minecraft.server.v1_8_R3;

/**
 * Lacks the game's isAlly and getFormattedName.
 */
public abstract class ScoreboardTeamBase {

    public abstract String getName();

    public abstract EnumNameTagVisibility getNameTagVisibility();

    public enum EnumNameTagVisibility {
        ALWAYS("always"),
        NEVER("never"),
        HIDE_FOR_OTHER_TEAMS("hideForOtherTeams"),
        HIDE_FOR_OWN_TEAM("hideForOwnTeam");

        public final String e;

        EnumNameTagVisibility(String name) {
            this.e = name;
        }
    }
}
