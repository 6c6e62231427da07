/*
 * Holds the settings for the capture-zone selection wand: the item type name, its display name and
 * lore, and the chat lines shown when each position is set, when both are set, or when the
 * selection is reset. Each setting is a public static field tagged with a path through
 * ConfigAnnotation. The constructor passes the plugin and the name "event" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class EventConfig extends Config {
    /**
     * The three wand settings use dotted paths under event_wand, while the four message paths
     * below are flat keys.
     */
    @ConfigAnnotation(path = "event_wand.type")
    public static String EVENT_WAND_TYPE = "DIAMOND_HOE";
    @ConfigAnnotation(path = "event_wand.name")
    public static String EVENT_WAND_NAME = "&bCapture Zone Wand";
    @ConfigAnnotation(path = "event_wand.lore")
    public static List<String> EVENT_WAND_LORE = Arrays.asList(
            "&bLeft or Right Click &aa Block &bto:",
            "&7Set the first and second position of ",
            "&7your Capture Zone selection.", "",
            "&bRight Click &athe Air &bto:",
            "&7Clear your current Claim selection."
    );
    @ConfigAnnotation(path = "event_wand_first_position_set")
    public static String EVENT_WAND_FIRST_POSITION_SET = "&3&lNorthwind &8⎜ &fYou have set the &bfirst &fposition of your event wand selection.";
    @ConfigAnnotation(path = "event_wand_second_position_set")
    public static String EVENT_WAND_SECOND_POSITION_SET = "&3&lNorthwind &8⎜ &fYou have set the &bsecond &fposition of your event wand selection.";
    @ConfigAnnotation(path = "event_wand_both_selections_set")
    public static String EVENT_WAND_BOTH_SELECTIONS_SET = "&3&lNorthwind &8⎜ &fYou have set &bboth &fpositions of your event wand selection.";
    @ConfigAnnotation(path = "event_wand_selection_reset")
    public static String EVENT_WAND_SELECTION_RESET = "&3&lNorthwind &8⎜ &fYou have reset your event wand selection.";

    public EventConfig(JavaPlugin plugin) {
        super(plugin, "event");
    }

}
