/*
 * Declares the defaults for a core-breaking event fought between an attacking and a defending
 * faction. It covers broadcast texts, the core block and its health, timers, health and
 * regeneration settings, win rewards, a menu layout and command replies. Each value is a public
 * static field tagged with a ConfigAnnotation path, so every reader shares one value and nothing
 * is held per instance. The constructor passes the plugin and the name dtc up to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class DTCConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "dtc_start_message")
    public static List<String> START_MESSAGE = Arrays.asList(
            "",
            "&6[DTC] &e%dtc% &6has started!",
            "&6Attackers: &f%attacker_faction% &6vs Defenders: &f%defender_faction%",
            ""
    );

    @ConfigAnnotation(path = "dtc_core_destroyed_message")
    public static List<String> CORE_DESTROYED_MESSAGE = Arrays.asList(
            "",
            "&6[DTC] &e%attacker_faction% &6destroyed the core of &e%defender_faction% &6in &e%dtc%&6!",
            ""
    );

    @ConfigAnnotation(path = "dtc_time_expired_message")
    public static List<String> TIME_EXPIRED_MESSAGE = Arrays.asList(
            "",
            "&6[DTC] &e%defender_faction% &6successfully defended &e%dtc% &6against &e%attacker_faction%&6!",
            ""
    );

    @ConfigAnnotation(path = "dtc_stopped_message")
    public static String STOPPED_MESSAGE = "&6[DTC] &e%dtc% &6has been stopped.";

    /**
     * Held as a name string rather than a Material, so nothing here checks that the name matches a
     * real block type.
     */
    @ConfigAnnotation(path = "dtc_core_material")
    public static String CORE_MATERIAL = "OBSIDIAN";

    /**
     * A plain int with no bounds; nothing in this class rejects zero or negative health.
     */
    @ConfigAnnotation(path = "dtc_core_health")
    public static int CORE_HEALTH = 175;

    /**
     * 1800 seconds is 30 minutes, the span that the announcement marks below count down through.
     */
    @ConfigAnnotation(path = "dtc_duration_seconds")
    public static long DURATION_SECONDS = 1800L;

    /**
     * Stored as strings rather than numbers, so each entry has to be parsed before it can be
     * compared with a remaining time. Against the 1800-second default, the marks fall at 15, 10, 5
     * and 2 minutes left, then at 60, 30 and 10 seconds.
     */
    @ConfigAnnotation(path = "dtc_announce_remaining_seconds")
    public static List<String> ANNOUNCE_REMAINING_SECONDS = Arrays.asList("900", "600", "300", "120", "60", "30", "10");

    @ConfigAnnotation(path = "dtc_announce_remaining_message")
    public static String ANNOUNCE_REMAINING_MESSAGE = "&6[DTC] &e%dtc% &6ends in &e%time%&6.";

    @ConfigAnnotation(path = "dtc_health_announce_interval")
    public static int HEALTH_ANNOUNCE_INTERVAL = 10;

    @ConfigAnnotation(path = "dtc_health_breaking_message")
    public static String HEALTH_BREAKING_MESSAGE = "&6[DTC] &e%dtc% &6is being broken &9[%health%]";

    @ConfigAnnotation(path = "dtc_health_regenerating_message")
    public static String HEALTH_REGENERATING_MESSAGE = "&6[DTC] &e%dtc% &6is regenerating &9[%health%]";

    /**
     * Both regeneration timers default to 15 seconds and are independent fields, so changing one
     * leaves the other as it was.
     */
    @ConfigAnnotation(path = "dtc_regen_idle_seconds")
    public static long REGEN_IDLE_SECONDS = 15L;

    @ConfigAnnotation(path = "dtc_regen_interval_seconds")
    public static long REGEN_INTERVAL_SECONDS = 15L;

    @ConfigAnnotation(path = "dtc_defender_repair_amount")
    public static int DEFENDER_REPAIR_AMOUNT = 1;

    /**
     * Measured in milliseconds, unlike the second-based timers above, so 1000 is one second.
     */
    @ConfigAnnotation(path = "dtc_defender_repair_cooldown_millis")
    public static long DEFENDER_REPAIR_COOLDOWN_MILLIS = 1000L;

    /**
     * A new ArrayList, so it starts empty but, unlike the Arrays.asList defaults, can grow with
     * add.
     */
    @ConfigAnnotation(path = "dtc_win_commands")
    public static List<String> WIN_COMMANDS = new ArrayList<>();

    /**
     * Defaults to an empty string, while the amount beside it defaults to 1.
     */
    @ConfigAnnotation(path = "dtc_reward_key_id")
    public static String REWARD_KEY_ID = "";

    @ConfigAnnotation(path = "dtc_reward_key_amount")
    public static int REWARD_KEY_AMOUNT = 1;

    @ConfigAnnotation(path = "dtc_menu_title")
    public static String MENU_TITLE = "&8Destroy the Core";

    @ConfigAnnotation(path = "dtc_menu_item_type")
    public static String MENU_ITEM_TYPE = "OBSIDIAN";

    @ConfigAnnotation(path = "dtc_menu_item_name")
    public static String MENU_ITEM_NAME = "&6%dtc%";

    @ConfigAnnotation(path = "dtc_menu_item_lore")
    public static List<String> MENU_ITEM_LORE = Arrays.asList(
            "&7Location: &f%location%",
            "&7Status: &f%status%",
            "&7Health: &f%health%"
    );

    @ConfigAnnotation(path = "dtc_status_active")
    public static String STATUS_ACTIVE = "&aActive";

    @ConfigAnnotation(path = "dtc_status_inactive")
    public static String STATUS_INACTIVE = "&cInactive";

    @ConfigAnnotation(path = "dtc_not_attacker_message")
    public static String NOT_ATTACKER_MESSAGE = "&cOnly the attacking faction may break the core.";

    @ConfigAnnotation(path = "dtc_not_active_message")
    public static String NOT_ACTIVE_MESSAGE = "&cThe core cannot be broken right now.";

    @ConfigAnnotation(path = "dtc_not_found_message")
    public static String DTC_NOT_FOUND = "&cNo DTC with that name could be found.";

    @ConfigAnnotation(path = "dtc_already_exists_message")
    public static String DTC_ALREADY_EXISTS = "&cA DTC with that name already exists.";

    @ConfigAnnotation(path = "dtc_created_message")
    public static String DTC_CREATED = "&aThe DTC &f%dtc% &ahas been created at your target block.";

    @ConfigAnnotation(path = "dtc_deleted_message")
    public static String DTC_DELETED = "&aThe DTC &f%dtc% &ahas been deleted.";

    @ConfigAnnotation(path = "dtc_no_target_block_message")
    public static String NO_TARGET_BLOCK = "&cYou must be looking at a block to place the core.";

    @ConfigAnnotation(path = "dtc_team_not_found_message")
    public static String TEAM_NOT_FOUND = "&cThat team could not be found.";

    @ConfigAnnotation(path = "dtc_already_active_message")
    public static String ALREADY_ACTIVE = "&cA DTC is already active.";

    @ConfigAnnotation(path = "dtc_same_team_message")
    public static String SAME_TEAM = "&cThe attacker and the defender must be different teams.";

    @ConfigAnnotation(path = "dtc_nothing_active_message")
    public static String NOTHING_ACTIVE = "&cThere is no active DTC.";

    /**
     * Like the material fields, the sound is a name string, so its validity is not checked here.
     */
    @ConfigAnnotation(path = "dtc_hit_sound")
    public static String HIT_SOUND = "BLOCK_ANVIL_HIT";

    public DTCConfig(final JavaPlugin plugin) {
        super(plugin, "dtc");
    }

}
