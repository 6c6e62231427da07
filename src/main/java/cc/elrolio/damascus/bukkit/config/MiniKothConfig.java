/*
 * Holds the settings and chat text for mini KOTH events as public static fields, each with a
 * default value and a @ConfigAnnotation key path. The constructor hands Config the plugin and the
 * name "mini-koth". Because the fields are static, every MiniKothConfig instance and every reader
 * share one set of values. Message strings keep & colour codes and %placeholder% tokens as raw
 * text, and nothing in this class substitutes or translates them.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class MiniKothConfig extends Config {
    
    public MiniKothConfig(JavaPlugin plugin) {
        super(plugin, "mini-koth");
    }
    
    /**
     * Its key is the bare "enabled", while the other keys in this class carry a minikoth_ prefix.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;
    
    @ConfigAnnotation(path = "minikoth_cap_time_seconds")
    public static int CAP_TIME_SECONDS = 120;
    
    /**
     * Carries %name% and %seconds%, while the captured message below uses %player%, %team%, %name%
     * and %time%, so each message needs its own set of replacements.
     */
    @ConfigAnnotation(path = "minikoth_announce_start_message")
    public static String ANNOUNCE_START_MESSAGE = "&6[MiniKoth] &e%name% &6has started! Capture it in &f%seconds% &6seconds.";
    
    @ConfigAnnotation(path = "minikoth_announce_captured_message")
    public static String ANNOUNCE_CAPTURED_MESSAGE = "&6[MiniKoth] &f%player% &6of &f%team% &6captured &e%name% &6in &f%time%&6.";
    
    @ConfigAnnotation(path = "minikoth_schedule_enabled")
    public static boolean SCHEDULE_ENABLED = true;
    
    /**
     * Starts as an empty, mutable ArrayList, so when no value is configured there are no win
     * commands.
     */
    @ConfigAnnotation(path = "minikoth_win_commands")
    public static List<String> WIN_COMMANDS = new ArrayList<>();
    
    @ConfigAnnotation(path = "minikoth_menu_title")
    public static String MENU_TITLE = "&b&lMini Koths";
    
    /**
     * Kept as a plain String, so it is not checked against any item type in this class.
     */
    @ConfigAnnotation(path = "minikoth_menu_item_type")
    public static String MENU_ITEM_TYPE = "BEACON";
    
    @ConfigAnnotation(path = "minikoth_menu_item_name")
    public static String MENU_ITEM_NAME = "&b%koth%";
    
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. The third entry is an empty string placed between the
     * interval line and the click line.
     */
    @ConfigAnnotation(path = "minikoth_menu_item_lore")
    public static List<String> MENU_ITEM_LORE = Arrays.asList("&7Status: &f%status%", "&7Interval: &f%interval% minute(s)", "", "&eClick to start.");
    
    @ConfigAnnotation(path = "minikoth_status_active")
    public static String STATUS_ACTIVE = "&aActive";
    
    @ConfigAnnotation(path = "minikoth_status_inactive")
    public static String STATUS_INACTIVE = "&cInactive";
    
    @ConfigAnnotation(path = "minikoth_none_message")
    public static String NO_MINIKOTHS = "&cThere are no mini KOTHs set up.";
    
    @ConfigAnnotation(path = "minikoth_set_message")
    public static String MINIKOTH_SET = "&aMini KOTH &f%name% &ahas been set to your selection.";
    
    @ConfigAnnotation(path = "minikoth_scheduled_message")
    public static String MINIKOTH_SCHEDULED = "&aMini KOTH &f%name% &awill now start every &f%minutes% &aminute(s).";
    
    @ConfigAnnotation(path = "minikoth_unscheduled_message")
    public static String MINIKOTH_UNSCHEDULED = "&aMini KOTH &f%name% &ais no longer scheduled.";
    
    @ConfigAnnotation(path = "minikoth_not_a_minikoth_message")
    public static String NOT_A_MINIKOTH = "&cThat is not a mini KOTH.";
    
    @ConfigAnnotation(path = "minikoth_invalid_interval_message")
    public static String INVALID_INTERVAL = "&cThe interval must be 0 or more minutes.";
    
    @ConfigAnnotation(path = "minikoth_no_selection_message")
    public static String NO_SELECTION = "&cYou have not selected a capture-zone radius.";
    
    @ConfigAnnotation(path = "minikoth_must_set_both_message")
    public static String MUST_SET_BOTH = "&cYou must set both positions first.";
    
    @ConfigAnnotation(path = "minikoth_already_active_message")
    public static String ALREADY_ACTIVE = "&cThat mini KOTH could not be started, is it already active?";
    
    @ConfigAnnotation(path = "minikoth_team_already_exists_message")
    public static String TEAM_ALREADY_EXISTS = "&cA team with that name already exists.";
    
    @ConfigAnnotation(path = "minikoth_handler_registration_failed")
    public static String HANDLER_REGISTRATION_FAILED = "&cThe MiniKothHandler has failed to load, please notify staff.";
}
