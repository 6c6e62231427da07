/*
 * Holds the Simon Says settings as public static fields tagged with ConfigAnnotation key paths,
 * and hands the plugin and the name "simon-says" to Config. It groups messages that use the
 * %count%, %instruction%, %player% and %remaining% tokens, round timing and limits, sound names, a
 * permission node, reward commands, and one instruction text for each game type. getInstruction
 * links the names in TYPES to those instruction fields through a single switch, so a type name and
 * its text stay tied together.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class SimonSaysConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * There are five lines, and the first and last are blank. Arrays.asList makes the default
     * fixed-size, so set works but add and remove throw.
     */
    @ConfigAnnotation(path = "simon_says_start_message")
    public static List<String> START_MESSAGE = Arrays.asList(
        "",
        "&6&lSimon Says",
        "&eA game of Simon Says has started with &f%count% &eplayers!",
        "&eOnly follow instructions that start with &f\"Simon says\"&e!",
        ""
    );

    @ConfigAnnotation(path = "simon_says_instruction_message")
    public static String INSTRUCTION_MESSAGE = "&6Simon says: &f%instruction%";

    @ConfigAnnotation(path = "simon_says_fake_instruction_message")
    public static String FAKE_INSTRUCTION_MESSAGE = "&f%instruction%";

    @ConfigAnnotation(path = "simon_says_eliminated_message")
    public static String ELIMINATED_MESSAGE = "&c%player% was eliminated! &7(%remaining% remaining)";

    @ConfigAnnotation(path = "simon_says_eliminated_self_message")
    public static String ELIMINATED_SELF_MESSAGE = "&cYou have been eliminated from Simon Says!";

    @ConfigAnnotation(path = "simon_says_winner_message")
    public static String WINNER_MESSAGE = "&6&lSimon Says &e%player% has won the game!";

    @ConfigAnnotation(path = "simon_says_no_winner_message")
    public static String NO_WINNER_MESSAGE = "&6&lSimon Says &eEveryone was eliminated, nobody won.";

    @ConfigAnnotation(path = "simon_says_stopped_message")
    public static String STOPPED_MESSAGE = "&6&lSimon Says &eThe game has been stopped.";

    @ConfigAnnotation(path = "simon_says_round_duration_seconds")
    public static int ROUND_DURATION_SECONDS = 5;

    @ConfigAnnotation(path = "simon_says_break_seconds")
    public static int BREAK_SECONDS = 3;

    /**
     * The timing and limit values are plain ints with no range check in this class, so zero or
     * negative values pass through unchanged.
     */
    @ConfigAnnotation(path = "simon_says_max_rounds")
    public static int MAX_ROUNDS = 30;

    @ConfigAnnotation(path = "simon_says_real_instruction_chance")
    public static int REAL_INSTRUCTION_CHANCE = 70;

    /**
     * Each default name matches one case in getInstruction. A name added here without a matching
     * case falls to the default branch and is shown as the raw name, for example "DANCE".
     */
    @ConfigAnnotation(path = "simon_says_types")
    public static List<String> TYPES = Arrays.asList(
        "JUMP",
        "CROUCH",
        "STAND_STILL",
        "LOOK_UP",
        "LOOK_DOWN",
        "SPRINT",
        "SWING_ARM"
    );

    /**
     * This starts as an empty, mutable ArrayList, unlike the fixed-size Arrays.asList defaults
     * above.
     */
    @ConfigAnnotation(path = "simon_says_reward_commands")
    public static List<String> REWARD_COMMANDS = new ArrayList<>();

    /**
     * This is not a message; the string is the name of a permission node.
     */
    @ConfigAnnotation(path = "simon_says_bypass_permission")
    public static String BYPASS_PERMISSION = "damascus.simonsays.bypass";

    @ConfigAnnotation(path = "simon_says_eliminated_sound")
    public static String ELIMINATED_SOUND = "ENTITY_VILLAGER_NO";

    @ConfigAnnotation(path = "simon_says_instruction_sound")
    public static String INSTRUCTION_SOUND = "BLOCK_NOTE_BLOCK_PLING";

    @ConfigAnnotation(path = "simon_says_win_sound")
    public static String WIN_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "simon_says_already_running_message")
    public static String ALREADY_RUNNING = "&cA game of Simon Says is already running.";

    @ConfigAnnotation(path = "simon_says_not_running_message")
    public static String NOT_RUNNING = "&cNo game of Simon Says is running.";

    @ConfigAnnotation(path = "simon_says_not_enough_players_message")
    public static String NOT_ENOUGH_PLAYERS = "&cAt least two players are required to start Simon Says.";

    @ConfigAnnotation(path = "simon_says_status_running")
    public static String STATUS_RUNNING = "&6Simon Says is running with &f%count% &6players left.";

    @ConfigAnnotation(path = "simon_says_status_not_running")
    public static String STATUS_NOT_RUNNING = "&cSimon Says is not running.";

    /**
     * getInstruction reads the seven INSTRUCTION_ fields at call time, so it returns whatever
     * value was assigned to them most recently.
     */
    @ConfigAnnotation(path = "simon_says_instruction_jump")
    public static String INSTRUCTION_JUMP = "Jump!";

    @ConfigAnnotation(path = "simon_says_instruction_crouch")
    public static String INSTRUCTION_CROUCH = "Crouch!";

    @ConfigAnnotation(path = "simon_says_instruction_stand_still")
    public static String INSTRUCTION_STAND_STILL = "Stand still!";

    @ConfigAnnotation(path = "simon_says_instruction_look_up")
    public static String INSTRUCTION_LOOK_UP = "Look up at the sky!";

    @ConfigAnnotation(path = "simon_says_instruction_look_down")
    public static String INSTRUCTION_LOOK_DOWN = "Look down at your feet!";

    @ConfigAnnotation(path = "simon_says_instruction_sprint")
    public static String INSTRUCTION_SPRINT = "Sprint!";

    @ConfigAnnotation(path = "simon_says_instruction_swing_arm")
    public static String INSTRUCTION_SWING_ARM = "Swing your arm!";

    /**
     * Maps a type name to its instruction text by an exact, case-sensitive match. For example,
     * "LOOK_UP" gives "Look up at the sky!", while "look_up" falls through and is returned as is.
     * A null type makes the string switch throw NullPointerException.
     */
    public static String getInstruction(String type) {
        switch (type) {
            case "JUMP": return INSTRUCTION_JUMP;
            case "CROUCH": return INSTRUCTION_CROUCH;
            case "STAND_STILL": return INSTRUCTION_STAND_STILL;
            case "LOOK_UP": return INSTRUCTION_LOOK_UP;
            case "LOOK_DOWN": return INSTRUCTION_LOOK_DOWN;
            case "SPRINT": return INSTRUCTION_SPRINT;
            case "SWING_ARM": return INSTRUCTION_SWING_ARM;
            default: return type;
        }
    }

    public SimonSaysConfig(JavaPlugin plugin) {
        super(plugin, "simon-says");
    }

}
