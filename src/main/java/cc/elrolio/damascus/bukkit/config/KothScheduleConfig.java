/*
 * Keeps the defaults for scheduled KOTH events as static fields tagged with ConfigAnnotation paths
 * and passed to Config under the name "koth-schedule". The defaults cover on/off switches, the
 * list of schedule entries, the warning lead time, and the chat, list and menu text. As in the
 * other config classes here, every reader shares these static values.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class KothScheduleConfig extends Config {

    public KothScheduleConfig(JavaPlugin plugin) {
        super(plugin, "koth-schedule");
    }

    /**
     * ENABLED and SCHEDULE_ENABLED are independent flags under different keys, and both default to
     * true. Nothing in this class ties one to the other.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "koth_schedule_enabled")
    public static boolean SCHEDULE_ENABLED = true;

    /**
     * Unlike the other lists here, this is a mutable ArrayList that starts empty, so the defaults
     * hold no entries. Add and remove work on it, unlike the fixed-size Arrays.asList lists.
     */
    @ConfigAnnotation(path = "koth_schedule_entries")
    public static List<String> ENTRIES = new ArrayList<>();

    @ConfigAnnotation(path = "koth_schedule_announce_message")
    public static String ANNOUNCE_MESSAGE = "&6[KingOfTheHill] &e%koth% &6will start in &f%minutes% &6minute(s)!";

    @ConfigAnnotation(path = "koth_schedule_starting_soon_minutes")
    public static int STARTING_SOON_MINUTES = 5;

    @ConfigAnnotation(path = "koth_schedule_no_events_message")
    public static String NO_EVENTS_MESSAGE = "&cThere are no KOTH events scheduled.";

    @ConfigAnnotation(path = "koth_schedule_menu_title")
    public static String MENU_TITLE = "&b&lKoth Schedule";

    @ConfigAnnotation(path = "koth_schedule_menu_item_type")
    public static String MENU_ITEM_TYPE = "CLOCK";

    @ConfigAnnotation(path = "koth_schedule_menu_item_name")
    public static String MENU_ITEM_NAME = "&b%koth%";

    @ConfigAnnotation(path = "koth_schedule_menu_item_lore")
    public static List<String> MENU_ITEM_LORE = Arrays.asList(
            "&7Day: &f%day%",
            "&7Time: &f%time%",
            "&7Starts in: &f%remaining%"
    );

    @ConfigAnnotation(path = "koth_schedule_list_header")
    public static String LIST_HEADER = "&6&lKoth Schedule";

    /**
     * Uses the same %koth%, %day%, %time% and %remaining% keys as the menu item lore, laid out on
     * one line for chat.
     */
    @ConfigAnnotation(path = "koth_schedule_list_line")
    public static String LIST_LINE = "&e%koth% &7- &f%day% %time% &7(in &f%remaining%&7)";

    @ConfigAnnotation(path = "koth_schedule_auto_enabled_message")
    public static String AUTO_ENABLED_MESSAGE = "&aThe automatic KOTH schedule has been enabled.";

    @ConfigAnnotation(path = "koth_schedule_auto_disabled_message")
    public static String AUTO_DISABLED_MESSAGE = "&cThe automatic KOTH schedule has been disabled.";

    @ConfigAnnotation(path = "koth_schedule_regenerated_message")
    public static String REGENERATED_MESSAGE = "&aThe KOTH schedule has been reloaded with &f%count% &aentries.";

    @ConfigAnnotation(path = "koth_schedule_koth_handler_registration_failed")
    public static String KOTH_HANDLER_REGISTRATION_FAILED = "&cThe KothEventHandler has failed to load, please notify staff.";
}
