/*
 * Holds vote party defaults as static fields keyed by ConfigAnnotation paths, with the constructor
 * passing the plugin and "vote-party" to the base Config. The values cover a vote threshold,
 * reward commands, a broadcast step, scoreboard settings and the messages for players and admins,
 * using %current%, %threshold%, %player% and %votes% tokens, all shared by every instance as
 * statics.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class VotePartyConfig extends Config {

    public VotePartyConfig(JavaPlugin plugin) {
        super(plugin, "vote-party");
    }

    /**
     * Defaults to false, unlike the enabled flags of the other config classes shown, which default
     * to true.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = false;

    /**
     * Like "enabled", this key carries no "vote_party_" prefix.
     */
    @ConfigAnnotation(path = "disabled_message")
    public static String DISABLED_MESSAGE = "&cThese are currently disabled.";

    /**
     * THRESHOLD and BROADCAST_EVERY are independent ints; the default 50 happens to be a multiple
     * of the default 5, giving ten steps of five.
     */
    @ConfigAnnotation(path = "vote_party_threshold")
    public static int THRESHOLD = 50;

    @ConfigAnnotation(path = "vote_party_progress_message")
    public static String PROGRESS_MESSAGE = "&6&lVote Party &7- &e%current%&7/&e%threshold% &7votes! Vote with &f/vote&7.";

    @ConfigAnnotation(path = "vote_party_triggered_message")
    public static String TRIGGERED_MESSAGE = "&6&lVote Party &7- &aThe vote party has been triggered, everyone online receives a reward!";

    /**
     * A fixed-size list from Arrays.asList in which each command line holds a %player% token.
     */
    @ConfigAnnotation(path = "vote_party_reward_commands")
    public static List<String> REWARD_COMMANDS = Arrays.asList(
            "give %player% diamond 4",
            "give %player% golden_apple 4");

    @ConfigAnnotation(path = "vote_party_vote_message")
    public static String VOTE_MESSAGE = "&6&lVote &7- &f%player% &ehas voted for the server!";

    @ConfigAnnotation(path = "vote_party_scoreboard_enabled")
    public static boolean SCOREBOARD_ENABLED = true;

    @ConfigAnnotation(path = "vote_party_scoreboard_line")
    public static String SCOREBOARD_LINE = "&6Vote Party: &f%current%/%threshold%";

    @ConfigAnnotation(path = "vote_party_broadcast_every")
    public static int BROADCAST_EVERY = 5;

    /**
     * The only message in this class with no ampersand colour code.
     */
    @ConfigAnnotation(path = "vote_party_votifier_missing_message")
    public static String VOTIFIER_MISSING_MESSAGE = "Votifier was not found, votes can only be added by command.";

    @ConfigAnnotation(path = "vote_party_info_message")
    public static String INFO_MESSAGE = "&6&lVote Party &7- &e%current%&7/&e%threshold% &7votes.";

    @ConfigAnnotation(path = "vote_party_vote_added_message")
    public static String VOTE_ADDED_MESSAGE = "&aCounted a vote for &f%player%&a.";

    @ConfigAnnotation(path = "vote_party_triggered_admin_message")
    public static String TRIGGERED_ADMIN_MESSAGE = "&aTriggered the vote party.";

    @ConfigAnnotation(path = "vote_party_set_message")
    public static String SET_MESSAGE = "&aSet the votes to &f%votes%&a.";

    @ConfigAnnotation(path = "vote_party_invalid_number_message")
    public static String INVALID_NUMBER_MESSAGE = "&cThat is not a valid number.";

}
