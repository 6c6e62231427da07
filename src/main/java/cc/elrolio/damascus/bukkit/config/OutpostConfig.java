/*
 * Holds outpost settings as public static fields and offers lookup methods over them. Each field
 * is tagged with a ConfigAnnotation key and starts at the default shown, which it keeps until
 * something assigns it. The settings cover chat, hologram and menu text built from %name%
 * placeholders and & colour codes, capture-progress tuning, and loot-chest rules. They also hold
 * one block of name, colour, material, slot, description, buffs and loot table per outpost type.
 * The static getters pick the per-type field for an OutpostType, or the label for an
 * OutpostStatus, reading whatever the fields hold at call time. The constructor only hands the
 * plugin and the name outpost to the Config base class.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.api.outpost.OutpostStatus;
import cc.elrolio.damascus.api.outpost.OutpostType;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Every field is static, so each setting is one value shared by the whole JVM; a change made
 * through any path is seen by all readers, including the getters below.
 */
public class OutpostConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "outpost_capture_start_message")
    public static String CAPTURE_START_MESSAGE = "&5[Outposts] &f%faction% &eis capturing the &f%outpost% Outpost&e!";

    @ConfigAnnotation(path = "outpost_captured_message")
    public static List<String> CAPTURED_MESSAGE = Arrays.asList("", "&6[Outpost] &f%faction% &ehas gained control of the &f%outpost% Outpost&e!", "");

    @ConfigAnnotation(path = "outpost_lost_message")
    public static List<String> LOST_MESSAGE = Arrays.asList("", "&6[Outpost] &f%faction% &ehas lost control of the &f%outpost% Outpost&e!", "");

    @ConfigAnnotation(path = "outpost_contested_message")
    public static String CONTESTED_MESSAGE = "&5[Outposts] &eThe &f%outpost% Outpost &eis being contested!";

    @ConfigAnnotation(path = "outpost_milestone_message")
    public static String MILESTONE_MESSAGE = "&5[Outposts] &eThe &f%outpost% Outpost &ehas reached &a%percentage%%&e!";

    @ConfigAnnotation(path = "outpost_neutralizing_message")
    public static String NEUTRALIZING_MESSAGE = "&5[Outposts] &eThe &f%outpost% Outpost &eis being neutralized and is now at &a%percentage%%&e!";

    @ConfigAnnotation(path = "outpost_percentage_format")
    public static String PERCENTAGE_FORMAT = "0.00";

    @ConfigAnnotation(path = "outpost_percentage_per_second")
    public static double PERCENTAGE_PER_SECOND = 0.1D;

    @ConfigAnnotation(path = "outpost_milestone_step")
    public static double MILESTONE_STEP = 20D;

    @ConfigAnnotation(path = "outpost_message_cooldown_seconds")
    public static long MESSAGE_COOLDOWN_SECONDS = 12L;

    @ConfigAnnotation(path = "outpost_capture_sound")
    public static String CAPTURE_SOUND = "ENTITY_ENDER_DRAGON_GROWL";

    @ConfigAnnotation(path = "outpost_lost_sound")
    public static String LOST_SOUND = "ENTITY_WITHER_DEATH";

    @ConfigAnnotation(path = "outpost_hologram_format")
    public static List<String> HOLOGRAM_FORMAT = Arrays.asList(
            "%outpost% Outpost",
            "&8&m------------------------------",
            "&7Status: &f%status%",
            "&7Controller: &c%controller%",
            "&7Attackers: &c%attackers%",
            "&7Percentage: &f%percentage%%",
            "&7[%bar%&7]",
            "&8&m------------------------------");

    @ConfigAnnotation(path = "outpost_bar_length")
    public static int BAR_LENGTH = 24;

    @ConfigAnnotation(path = "outpost_bar_character")
    public static String BAR_CHARACTER = "■";

    @ConfigAnnotation(path = "outpost_bar_filled_color")
    public static String BAR_FILLED_COLOR = "&a";

    @ConfigAnnotation(path = "outpost_bar_empty_color")
    public static String BAR_EMPTY_COLOR = "&c";

    @ConfigAnnotation(path = "outpost_menu_title")
    public static String MENU_TITLE = "&8Outposts";

    @ConfigAnnotation(path = "outpost_menu_name")
    public static String MENU_NAME = "%color%&l%outpost% Outpost";

    @ConfigAnnotation(path = "outpost_menu_lore")
    public static List<String> MENU_LORE = Arrays.asList(
            "",
            "%color%&lCaptured Benefits",
            "%benefits%",
            "",
            "%color%&lInformation",
            "%color%┃ &fStatus: %status%",
            "%color%┃ &fController: %color%%controller%",
            "%color%┃ &fAttackers: %color%%attackers%",
            "%color%┃ &fPercentage: %color%%percentage%%",
            "%color%┃ &fProgress: &7[%bar%&7]");

    @ConfigAnnotation(path = "outpost_menu_benefit_line")
    public static String MENU_BENEFIT_LINE = "%color%┃ &f%benefit%";

    @ConfigAnnotation(path = "outpost_none")
    public static String NONE = "None";

    @ConfigAnnotation(path = "outpost_loot_respawn_interval_seconds")
    public static long LOOT_RESPAWN_INTERVAL_SECONDS = 3600L;

    @ConfigAnnotation(path = "outpost_loot_respawn_message")
    public static List<String> LOOT_RESPAWN_MESSAGE = Arrays.asList(
            "",
            "&6&l%outpost% Outpost",
            "&eAll outpost chests have been reset!",
            "&cYou must capture the outpost before looting it! Type /outpost to see who controls it.",
            "");

    @ConfigAnnotation(path = "outpost_chest_items_min")
    public static int CHEST_ITEMS_MIN = 1;

    @ConfigAnnotation(path = "outpost_chest_items_max")
    public static int CHEST_ITEMS_MAX = 3;

    @ConfigAnnotation(path = "outpost_restrict_chests")
    public static boolean RESTRICT_CHESTS = true;

    @ConfigAnnotation(path = "outpost_chest_restricted_message")
    public static String CHEST_RESTRICTED_MESSAGE = "&cOnly the faction controlling the %outpost% Outpost may loot its chests.";

    @ConfigAnnotation(path = "outpost_buff_refresh_seconds")
    public static int BUFF_REFRESH_SECONDS = 5;

    @ConfigAnnotation(path = "outpost_unknown_message")
    public static String UNKNOWN_OUTPOST = "&cThat outpost could not be found.";

    @ConfigAnnotation(path = "outpost_reset_message")
    public static String RESET_MESSAGE = "&aThe &f%outpost% Outpost &ahas been reset.";

    @ConfigAnnotation(path = "outpost_hologram_set_message")
    public static String HOLOGRAM_SET_MESSAGE = "&aThe hologram of the &f%outpost% Outpost &ahas been moved to your location.";

    @ConfigAnnotation(path = "outpost_percentage_set_message")
    public static String PERCENTAGE_SET_MESSAGE = "&aThe &f%outpost% Outpost &ais now at &f%percentage%%&a.";

    @ConfigAnnotation(path = "outpost_invalid_percentage_message")
    public static String INVALID_PERCENTAGE = "&cThe percentage must be between 0 and 100.";

    @ConfigAnnotation(path = "outpost_loot_loaded_message")
    public static String LOOT_LOADED_MESSAGE = "&aLoaded &f%count% &aloot items of the &f%outpost% Outpost &ainto your inventory.";

    @ConfigAnnotation(path = "outpost_loot_saved_message")
    public static String LOOT_SAVED_MESSAGE = "&aSaved &f%count% &aloot items for the &f%outpost% Outpost&a.";

    @ConfigAnnotation(path = "outpost_chests_scanned_message")
    public static String CHESTS_SCANNED_MESSAGE = "&aFound &f%count% &achests for the &f%outpost% Outpost&a.";

    @ConfigAnnotation(path = "outpost_chests_respawned_message")
    public static String CHESTS_RESPAWNED_MESSAGE = "&aRefilled &f%count% &achests of the &f%outpost% Outpost&a.";

    @ConfigAnnotation(path = "outpost_debug_line")
    public static String DEBUG_LINE = "&e%outpost%: &f%status% &7| &fController: %controller% &7| &f%percentage%%";

    @ConfigAnnotation(path = "outpost_handler_registration_failed")
    public static String HANDLER_REGISTRATION_FAILED = "&cThe OutpostHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "outpost_road_name")
    public static String ROAD_NAME = "Road";

    @ConfigAnnotation(path = "outpost_road_color")
    public static String ROAD_COLOR = "&6";

    @ConfigAnnotation(path = "outpost_road_material")
    public static String ROAD_MATERIAL = "REDSTONE_LAMP";

    @ConfigAnnotation(path = "outpost_road_slot")
    public static int ROAD_SLOT = 13;

    @ConfigAnnotation(path = "outpost_road_description")
    public static List<String> ROAD_DESCRIPTION = Arrays.asList(
            "25% Reduced Partner Item cooldowns for your faction.",
            "Access to partner item chests around the build.");

    @ConfigAnnotation(path = "outpost_road_buffs")
    public static List<String> ROAD_BUFFS = Arrays.asList("SPEED:0:200");

    @ConfigAnnotation(path = "outpost_road_chest_loot_table")
    public static List<String> ROAD_CHEST_LOOT_TABLE = Arrays.asList(
            "GOLDEN_APPLE:2:10",
            "ENDER_PEARL:4:10",
            "DIAMOND:3:5");

    @ConfigAnnotation(path = "outpost_nether_name")
    public static String NETHER_NAME = "Nether";

    @ConfigAnnotation(path = "outpost_nether_color")
    public static String NETHER_COLOR = "&4";

    @ConfigAnnotation(path = "outpost_nether_material")
    public static String NETHER_MATERIAL = "NETHERRACK";

    @ConfigAnnotation(path = "outpost_nether_slot")
    public static int NETHER_SLOT = 16;

    @ConfigAnnotation(path = "outpost_nether_description")
    public static List<String> NETHER_DESCRIPTION = Arrays.asList(
            "Double KOTH Points");

    @ConfigAnnotation(path = "outpost_nether_buffs")
    public static List<String> NETHER_BUFFS = Arrays.asList("FIRE_RESISTANCE:0:200");

    @ConfigAnnotation(path = "outpost_nether_chest_loot_table")
    public static List<String> NETHER_CHEST_LOOT_TABLE = new ArrayList<>();

    @ConfigAnnotation(path = "outpost_end_name")
    public static String END_NAME = "End";

    @ConfigAnnotation(path = "outpost_end_color")
    public static String END_COLOR = "&5";

    @ConfigAnnotation(path = "outpost_end_material")
    public static String END_MATERIAL = "END_STONE";

    @ConfigAnnotation(path = "outpost_end_slot")
    public static int END_SLOT = 10;

    @ConfigAnnotation(path = "outpost_end_description")
    public static List<String> END_DESCRIPTION = Arrays.asList(
            "Bonus rewards for your faction.");

    @ConfigAnnotation(path = "outpost_end_buffs")
    public static List<String> END_BUFFS = Arrays.asList("RESISTANCE:0:200");

    @ConfigAnnotation(path = "outpost_end_chest_loot_table")
    public static List<String> END_CHEST_LOOT_TABLE = new ArrayList<>();

    @ConfigAnnotation(path = "outpost_kitmap_name")
    public static String KITMAP_NAME = "Kits";

    @ConfigAnnotation(path = "outpost_kitmap_color")
    public static String KITMAP_COLOR = "&b";

    @ConfigAnnotation(path = "outpost_kitmap_material")
    public static String KITMAP_MATERIAL = "DIAMOND_SWORD";

    @ConfigAnnotation(path = "outpost_kitmap_slot")
    public static int KITMAP_SLOT = 13;

    @ConfigAnnotation(path = "outpost_kitmap_description")
    public static List<String> KITMAP_DESCRIPTION = Arrays.asList(
            "Passive buffs for your faction.");

    @ConfigAnnotation(path = "outpost_kitmap_buffs")
    public static List<String> KITMAP_BUFFS = Arrays.asList("SPEED:0:200");

    @ConfigAnnotation(path = "outpost_kitmap_chest_loot_table")
    public static List<String> KITMAP_CHEST_LOOT_TABLE = new ArrayList<>();

    /**
     * Maps each listed type to its _NAME field; any other constant falls back to the enum's own
     * name(). A null type makes the switch throw NullPointerException, and the same holds for
     * every getter below.
     */
    public static String getName(OutpostType type) {
        switch (type) {
            case ROAD:
                return ROAD_NAME;
            case NETHER:
                return NETHER_NAME;
            case END:
                return END_NAME;
            case KITMAP:
                return KITMAP_NAME;
            default:
                return type.name();
        }
    }

    /**
     * Unlisted types get white (&f).
     */
    public static String getColor(OutpostType type) {
        switch (type) {
            case ROAD:
                return ROAD_COLOR;
            case NETHER:
                return NETHER_COLOR;
            case END:
                return END_COLOR;
            case KITMAP:
                return KITMAP_COLOR;
            default:
                return "&f";
        }
    }

    /**
     * Unlisted types get the name STONE.
     */
    public static String getMaterial(OutpostType type) {
        switch (type) {
            case ROAD:
                return ROAD_MATERIAL;
            case NETHER:
                return NETHER_MATERIAL;
            case END:
                return END_MATERIAL;
            case KITMAP:
                return KITMAP_MATERIAL;
            default:
                return "STONE";
        }
    }

    /**
     * Unlisted types get slot 0.
     */
    public static int getSlot(OutpostType type) {
        switch (type) {
            case ROAD:
                return ROAD_SLOT;
            case NETHER:
                return NETHER_SLOT;
            case END:
                return END_SLOT;
            case KITMAP:
                return KITMAP_SLOT;
            default:
                return 0;
        }
    }

    /**
     * Listed types get the shared static list itself, so a caller's edits change the setting for
     * later calls, and the Arrays.asList defaults reject add and remove. Unlisted types get a new
     * empty ArrayList on each call, so any edits to it are lost.
     */
    public static List<String> getDescription(OutpostType type) {
        switch (type) {
            case ROAD:
                return ROAD_DESCRIPTION;
            case NETHER:
                return NETHER_DESCRIPTION;
            case END:
                return END_DESCRIPTION;
            case KITMAP:
                return KITMAP_DESCRIPTION;
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Same return rules as getDescription: the shared field for listed types, a fresh empty list
     * otherwise.
     */
    public static List<String> getBuffs(OutpostType type) {
        switch (type) {
            case ROAD:
                return ROAD_BUFFS;
            case NETHER:
                return NETHER_BUFFS;
            case END:
                return END_BUFFS;
            case KITMAP:
                return KITMAP_BUFFS;
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Same return rules as getDescription; the NETHER, END and KITMAP defaults are empty but
     * mutable.
     */
    public static List<String> getChestLootTable(OutpostType type) {
        switch (type) {
            case ROAD:
                return ROAD_CHEST_LOOT_TABLE;
            case NETHER:
                return NETHER_CHEST_LOOT_TABLE;
            case END:
                return END_CHEST_LOOT_TABLE;
            case KITMAP:
                return KITMAP_CHEST_LOOT_TABLE;
            default:
                return new ArrayList<>();
        }
    }

    @ConfigAnnotation(path = "outpost_name_style")
    public static String NAME_STYLE = "&l";

    @ConfigAnnotation(path = "outpost_attacker_separator")
    public static String ATTACKER_SEPARATOR = "&f, &c";

    @ConfigAnnotation(path = "outpost_status_controlled")
    public static String STATUS_CONTROLLED = "&aControlled";

    @ConfigAnnotation(path = "outpost_status_controlling")
    public static String STATUS_CONTROLLING = "&bControlling";

    @ConfigAnnotation(path = "outpost_status_contested")
    public static String STATUS_CONTESTED = "&cContested";

    @ConfigAnnotation(path = "outpost_status_neutralizing")
    public static String STATUS_NEUTRALIZING = "&eNeutralizing";

    @ConfigAnnotation(path = "outpost_status_neutral")
    public static String STATUS_NEUTRAL = "&aNeutral";

    /**
     * Only four statuses have their own label; every other value shows STATUS_NEUTRAL. A null
     * status throws NullPointerException.
     */
    public static String getStatusDisplay(OutpostStatus status) {
        switch (status) {
            case CONTROLLED:
                return STATUS_CONTROLLED;
            case CONTROLLING:
                return STATUS_CONTROLLING;
            case CONTESTED:
                return STATUS_CONTESTED;
            case NEUTRALIZING:
                return STATUS_NEUTRALIZING;
            default:
                return STATUS_NEUTRAL;
        }
    }

    /**
     * Passes the plugin and the name outpost to Config; none of the static fields are assigned
     * here.
     */
    public OutpostConfig(JavaPlugin plugin) {
        super(plugin, "outpost");
    }

}
