/*
 * Supplies the feature switch and the chat texts of the Kill The King event as mutable static
 * fields with config paths, registered with Config under the name kill-the-king. Multi-line
 * announcements are lists framed by strikethrough separator lines. They cover the king's death,
 * the event starting and ending, two help variants and a status panel.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class KillTheKingConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * KitConfig declares the same path, player_not_online, with different default wording, and
     * each class keeps its own static field.
     */
    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cPlayer is not online.";

    @ConfigAnnotation(path = "kill_the_king_handler_registration_failed")
    public static String KILL_THE_KING_HANDLER_REGISTRATION_FAILED = "&cThe KillTheKingHandler failed to register, please notify staff.";

    /**
     * Differs from KING_DIED_TO_PLAYER only in lacking the %killer% token.
     */
    @ConfigAnnotation(path = "king_died_to_unknown_cause")
    public static List<String> KING_DIED_TO_UNKNOWN_CAUSE = Arrays.asList(
            "&8&m--------------------------------",
            "&b%player% &fhas &cdied &fending the &6&lKill The King Event!",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "king_died_to_player")
    public static List<String> KING_DIED_TO_PLAYER = Arrays.asList(
            "&8&m--------------------------------",
            "&b%player% &fhas &cdied &f to &b%killer% &fending the &6&lKill The King Event!",
            "&8&m--------------------------------"
    );

    /**
     * The start and end announcements share the longer separator and differ only in the word
     * started or ended.
     */
    @ConfigAnnotation(path = "kill_the_king_started")
    public static List<String> KILL_THE_KING_STARTED = Arrays.asList(
            "&8&m-----------------------------------------------------",
            "&eA kill the king event has started!",
            "&8&m-----------------------------------------------------"
    );

    @ConfigAnnotation(path = "kill_the_king_ended")
    public static List<String> KILL_THE_KING_ENDED = Arrays.asList(
            "&8&m-----------------------------------------------------",
            "&eA kill the king event has ended!",
            "&8&m-----------------------------------------------------"
    );

    /**
     * Full help listing start, end and status. KILL_THE_KING_HELP_PLAYER below keeps only the
     * status line.
     */
    @ConfigAnnotation(path = "kill_the_king_help")
    public static List<String> KILL_THE_KING_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lKill The King Help",
            "&8&m--------------------------------",
            "&7*  &b/killtheking start <player> &7- &fStart a Kill The King event",
            "&7*  &b/killtheking end &7- &fEnd a Kill The King event",
            "&7*  &b/killtheking status &7- &fCheck the current status of the event",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "kill_the_king_help_player")
    public static List<String> KILL_THE_KING_HELP_PLAYER = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lKill The King Help",
            "&8&m--------------------------------",
            "&7*  &b/killtheking status &7- &fCheck the current status of the event",
            "&8&m--------------------------------"
    );

    /**
     * Fills %king%, %health% after a heart symbol, and the three coordinate tokens %x%, %y% and
     * %z% on one line.
     */
    @ConfigAnnotation(path = "kill_the_king_status")
    public static List<String> KILL_THE_KING_STATUS = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lKill The King Status",
            "&8&m--------------------------------",
            "&bKing&8: &f%king%",
            "&bHealth&8: &c♥%health%",
            "&bLocation&8: &f%x%, %y%, %z%",
            "&8&m--------------------------------"
    );

    /**
     * The not-active and already-active messages are the two refusals for an event in the wrong
     * state.
     */
    @ConfigAnnotation(path = "kill_the_king_not_active")
    public static String KILL_THE_KING_NOT_ACTIVE = "&cThe Kill The King event is not currently active.";

    @ConfigAnnotation(path = "kill_the_king_already_active")
    public static String KILL_THE_KING_ALREADY_ACTIVE = "&cThe Kill The King event is already active.";

    /**
     * Registers these fields with Config under the name kill-the-king.
     */
    public KillTheKingConfig(JavaPlugin plugin) {
        super(plugin, "kill-the-king");
    }

}
