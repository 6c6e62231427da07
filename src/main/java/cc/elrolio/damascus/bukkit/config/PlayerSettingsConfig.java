/*
 * Holds the player-settings menu texts, item materials, feedback messages and slot numbers as
 * public static fields, each tagged with a ConfigAnnotation path key next to its default value.
 * Twelve settings each get a display name, an on and an off description list, and a slot number.
 * getName, getDescription and getSlot switch over a SettingType and return the matching field,
 * falling back to the enum constant's name, an empty list or 0 for any type not listed. The
 * lookups read the static fields when they are called, so they return whatever those fields hold
 * at that moment, not a copy taken earlier.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Every value is static, so every part of the plugin that reads these fields sees the same values,
 * whichever instance was built.
 */
public class PlayerSettingsConfig extends Config {

    /**
     * Defaults to true; nothing in this class reads the flag, so turning it off has no effect on
     * the lookups below.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    // Menu
    @ConfigAnnotation(path = "settings_menu_title")
    public static String MENU_TITLE = "&8Player Settings";

    /**
     * Material names are kept as plain strings here and are never checked against real materials,
     * so a misspelled value is not caught by this class.
     */
    @ConfigAnnotation(path = "settings_menu_on_material")
    public static String MENU_ON_MATERIAL = "LIME_WOOL";

    @ConfigAnnotation(path = "settings_menu_off_material")
    public static String MENU_OFF_MATERIAL = "RED_WOOL";

    // Feedback
    @ConfigAnnotation(path = "settings_toggle_sound")
    public static String TOGGLE_SOUND = "UI_BUTTON_CLICK";

    /**
     * The %setting% token is left as literal text in this class; whatever sends the message must
     * replace it, for example with the result of getName.
     */
    @ConfigAnnotation(path = "settings_toggled_on_message")
    public static String TOGGLED_ON_MESSAGE = "&eYou have &aenabled &f%setting%&e.";

    @ConfigAnnotation(path = "settings_toggled_off_message")
    public static String TOGGLED_OFF_MESSAGE = "&eYou have &cdisabled &f%setting%&e.";

    /**
     * These status strings are separate from the status line built into each description list
     * below, so editing one does not change the other.
     */
    @ConfigAnnotation(path = "settings_status_on")
    public static String STATUS_ON = "&aEnabled";

    @ConfigAnnotation(path = "settings_status_off")
    public static String STATUS_OFF = "&cDisabled";

    /**
     * Shared hint text for every setting item, unlike the names and descriptions, which have one
     * entry per setting.
     */
    @ConfigAnnotation(path = "settings_click_to_toggle")
    public static String CLICK_TO_TOGGLE = "&eClick to toggle.";

    /**
     * Every setting follows the same pattern of a name, an on description, an off description and
     * a slot, with keys named setting_<id>_name, setting_<id>_description_on,
     * setting_<id>_description_off and setting_<id>_slot; a new setting needs all four fields plus
     * a case in each of the three lookup methods.
     */
    @ConfigAnnotation(path = "setting_lc_team_view_name")
    public static String SETTING_LC_TEAM_VIEW_NAME = "&6Lunar Client Team View";

    /**
     * The on and off lists are identical except for the last line, and getDescription picks
     * between them with its boolean argument rather than patching a single list.
     */
    @ConfigAnnotation(path = "setting_lc_team_view_description_on")
    public static List<String> SETTING_LC_TEAM_VIEW_DESCRIPTION_ON = Arrays.asList(
            "&7Shows your teammates on the Lunar Client team view.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_lc_team_view_description_off")
    public static List<String> SETTING_LC_TEAM_VIEW_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows your teammates on the Lunar Client team view.",
            "",
            "&7Status: &cDisabled"
    );

    /**
     * Slots for the first seven settings run from 10 to 16; as indexes in a 9-column grid, 10 is
     * row 1 column 1 (10 / 9 = 1, 10 % 9 = 1) and 16 is row 1 column 7.
     */
    @ConfigAnnotation(path = "setting_lc_team_view_slot")
    public static int SETTING_LC_TEAM_VIEW_SLOT = 10;

    @ConfigAnnotation(path = "setting_dtr_display_name")
    public static String SETTING_DTR_DISPLAY_NAME = "&6DTR Display";

    @ConfigAnnotation(path = "setting_dtr_display_description_on")
    public static List<String> SETTING_DTR_DISPLAY_DESCRIPTION_ON = Arrays.asList(
            "&7Shows DTR as a number instead of a bar.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_dtr_display_description_off")
    public static List<String> SETTING_DTR_DISPLAY_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows DTR as a number instead of a bar.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_dtr_display_slot")
    public static int SETTING_DTR_DISPLAY_SLOT = 11;

    @ConfigAnnotation(path = "setting_ability_cooldown_scoreboard_name")
    public static String SETTING_ABILITY_COOLDOWN_SCOREBOARD_NAME = "&6Ability Cooldowns";

    @ConfigAnnotation(path = "setting_ability_cooldown_scoreboard_description_on")
    public static List<String> SETTING_ABILITY_COOLDOWN_SCOREBOARD_DESCRIPTION_ON = Arrays.asList(
            "&7Shows ability cooldowns on your scoreboard.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_ability_cooldown_scoreboard_description_off")
    public static List<String> SETTING_ABILITY_COOLDOWN_SCOREBOARD_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows ability cooldowns on your scoreboard.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_ability_cooldown_scoreboard_slot")
    public static int SETTING_ABILITY_COOLDOWN_SCOREBOARD_SLOT = 12;

    @ConfigAnnotation(path = "setting_mob_drops_pickup_name")
    public static String SETTING_MOB_DROPS_PICKUP_NAME = "&6Mob Drop Pickup";

    @ConfigAnnotation(path = "setting_mob_drops_pickup_description_on")
    public static List<String> SETTING_MOB_DROPS_PICKUP_DESCRIPTION_ON = Arrays.asList(
            "&7Picks up the drops of mobs you kill.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_mob_drops_pickup_description_off")
    public static List<String> SETTING_MOB_DROPS_PICKUP_DESCRIPTION_OFF = Arrays.asList(
            "&7Picks up the drops of mobs you kill.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_mob_drops_pickup_slot")
    public static int SETTING_MOB_DROPS_PICKUP_SLOT = 13;

    @ConfigAnnotation(path = "setting_death_messages_name")
    public static String SETTING_DEATH_MESSAGES_NAME = "&6Death Messages";

    @ConfigAnnotation(path = "setting_death_messages_description_on")
    public static List<String> SETTING_DEATH_MESSAGES_DESCRIPTION_ON = Arrays.asList(
            "&7Shows death messages in chat.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_death_messages_description_off")
    public static List<String> SETTING_DEATH_MESSAGES_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows death messages in chat.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_death_messages_slot")
    public static int SETTING_DEATH_MESSAGES_SLOT = 14;

    @ConfigAnnotation(path = "setting_tips_name")
    public static String SETTING_TIPS_NAME = "&6Server Tips";

    @ConfigAnnotation(path = "setting_tips_description_on")
    public static List<String> SETTING_TIPS_DESCRIPTION_ON = Arrays.asList(
            "&7Shows rotating server tips in chat.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_tips_description_off")
    public static List<String> SETTING_TIPS_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows rotating server tips in chat.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_tips_slot")
    public static int SETTING_TIPS_SLOT = 15;

    @ConfigAnnotation(path = "setting_team_fight_mode_name")
    public static String SETTING_TEAM_FIGHT_MODE_NAME = "&6Teamfight Mode";

    @ConfigAnnotation(path = "setting_team_fight_mode_description_on")
    public static List<String> SETTING_TEAM_FIGHT_MODE_DESCRIPTION_ON = Arrays.asList(
            "&7Uses the compact teamfight scoreboard.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_team_fight_mode_description_off")
    public static List<String> SETTING_TEAM_FIGHT_MODE_DESCRIPTION_OFF = Arrays.asList(
            "&7Uses the compact teamfight scoreboard.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_team_fight_mode_slot")
    public static int SETTING_TEAM_FIGHT_MODE_SLOT = 16;

    @ConfigAnnotation(path = "setting_annoying_broadcasts_name")
    public static String SETTING_ANNOYING_BROADCASTS_NAME = "&6Server Broadcasts";

    @ConfigAnnotation(path = "setting_annoying_broadcasts_description_on")
    public static List<String> SETTING_ANNOYING_BROADCASTS_DESCRIPTION_ON = Arrays.asList(
            "&7Shows frequent server broadcast messages.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_annoying_broadcasts_description_off")
    public static List<String> SETTING_ANNOYING_BROADCASTS_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows frequent server broadcast messages.",
            "",
            "&7Status: &cDisabled"
    );

    /**
     * The numbering jumps from 16 to 19, skipping 17 and 18; in a 9-column grid, 19 is row 2
     * column 1 (19 / 9 = 2, 19 % 9 = 1), so the last five settings start a new row.
     */
    @ConfigAnnotation(path = "setting_annoying_broadcasts_slot")
    public static int SETTING_ANNOYING_BROADCASTS_SLOT = 19;

    @ConfigAnnotation(path = "setting_sale_timers_scoreboard_name")
    public static String SETTING_SALE_TIMERS_SCOREBOARD_NAME = "&6Sale Timers";

    @ConfigAnnotation(path = "setting_sale_timers_scoreboard_description_on")
    public static List<String> SETTING_SALE_TIMERS_SCOREBOARD_DESCRIPTION_ON = Arrays.asList(
            "&7Shows sale timers on your scoreboard.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_sale_timers_scoreboard_description_off")
    public static List<String> SETTING_SALE_TIMERS_SCOREBOARD_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows sale timers on your scoreboard.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_sale_timers_scoreboard_slot")
    public static int SETTING_SALE_TIMERS_SCOREBOARD_SLOT = 20;

    @ConfigAnnotation(path = "setting_global_chat_name")
    public static String SETTING_GLOBAL_CHAT_NAME = "&6Global Chat";

    @ConfigAnnotation(path = "setting_global_chat_description_on")
    public static List<String> SETTING_GLOBAL_CHAT_DESCRIPTION_ON = Arrays.asList(
            "&7Shows the global chat channel.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_global_chat_description_off")
    public static List<String> SETTING_GLOBAL_CHAT_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows the global chat channel.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_global_chat_slot")
    public static int SETTING_GLOBAL_CHAT_SLOT = 21;

    @ConfigAnnotation(path = "setting_claim_messages_name")
    public static String SETTING_CLAIM_MESSAGES_NAME = "&6Claim Messages";

    @ConfigAnnotation(path = "setting_claim_messages_description_on")
    public static List<String> SETTING_CLAIM_MESSAGES_DESCRIPTION_ON = Arrays.asList(
            "&7Shows messages when entering or leaving claims.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_claim_messages_description_off")
    public static List<String> SETTING_CLAIM_MESSAGES_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows messages when entering or leaving claims.",
            "",
            "&7Status: &cDisabled"
    );

    @ConfigAnnotation(path = "setting_claim_messages_slot")
    public static int SETTING_CLAIM_MESSAGES_SLOT = 22;

    @ConfigAnnotation(path = "setting_found_diamonds_name")
    public static String SETTING_FOUND_DIAMONDS_NAME = "&6Found Diamonds";

    @ConfigAnnotation(path = "setting_found_diamonds_description_on")
    public static List<String> SETTING_FOUND_DIAMONDS_DESCRIPTION_ON = Arrays.asList(
            "&7Shows when your teammates find diamonds.",
            "",
            "&7Status: &aEnabled"
    );

    @ConfigAnnotation(path = "setting_found_diamonds_description_off")
    public static List<String> SETTING_FOUND_DIAMONDS_DESCRIPTION_OFF = Arrays.asList(
            "&7Shows when your teammates find diamonds.",
            "",
            "&7Status: &cDisabled"
    );

    /**
     * Last of the twelve slots; nothing here checks that slots are unique, so two settings given
     * the same number in the config both return that number from getSlot.
     */
    @ConfigAnnotation(path = "setting_found_diamonds_slot")
    public static int SETTING_FOUND_DIAMONDS_SLOT = 23;

    /**
     * Returns the configured display name for a setting type; the switch throws a
     * NullPointerException if type is null.
     */
    public static String getName(SettingType type) {
        switch (type) {
            case LC_TEAM_VIEW:
                return SETTING_LC_TEAM_VIEW_NAME;
            case DTR_DISPLAY:
                return SETTING_DTR_DISPLAY_NAME;
            case ABILITY_COOLDOWN_SCOREBOARD:
                return SETTING_ABILITY_COOLDOWN_SCOREBOARD_NAME;
            case MOB_DROPS_PICKUP:
                return SETTING_MOB_DROPS_PICKUP_NAME;
            case DEATH_MESSAGES:
                return SETTING_DEATH_MESSAGES_NAME;
            case TIPS:
                return SETTING_TIPS_NAME;
            case TEAM_FIGHT_MODE:
                return SETTING_TEAM_FIGHT_MODE_NAME;
            case ANNOYING_BROADCASTS:
                return SETTING_ANNOYING_BROADCASTS_NAME;
            case SALE_TIMERS_SCOREBOARD:
                return SETTING_SALE_TIMERS_SCOREBOARD_NAME;
            case GLOBAL_CHAT:
                return SETTING_GLOBAL_CHAT_NAME;
            case CLAIM_MESSAGES:
                return SETTING_CLAIM_MESSAGES_NAME;
            case FOUND_DIAMONDS:
                return SETTING_FOUND_DIAMONDS_NAME;
            default:
                // Any SettingType without a case here falls back to its raw constant name, such as
                // "LC_TEAM_VIEW", which carries no colour codes.
                return type.name();
        }
    }

    /**
     * Chooses the lore for a setting item by type and state: for DTR_DISPLAY with enabled true it
     * returns SETTING_DTR_DISPLAY_DESCRIPTION_ON, whose last line reads "&7Status: &aEnabled", and
     * with false it returns the off list ending in "&cDisabled". A null type throws a
     * NullPointerException.
     */
    public static List<String> getDescription(SettingType type, boolean enabled) {
        switch (type) {
            case LC_TEAM_VIEW:
                // The list object held by the field is returned itself, so a change a caller makes
                // through it is seen by every later caller; the default lists come from
                // Arrays.asList, so they are fixed-size and adding to them throws an
                // UnsupportedOperationException.
                return enabled ? SETTING_LC_TEAM_VIEW_DESCRIPTION_ON : SETTING_LC_TEAM_VIEW_DESCRIPTION_OFF;
            case DTR_DISPLAY:
                return enabled ? SETTING_DTR_DISPLAY_DESCRIPTION_ON : SETTING_DTR_DISPLAY_DESCRIPTION_OFF;
            case ABILITY_COOLDOWN_SCOREBOARD:
                return enabled ? SETTING_ABILITY_COOLDOWN_SCOREBOARD_DESCRIPTION_ON
                        : SETTING_ABILITY_COOLDOWN_SCOREBOARD_DESCRIPTION_OFF;
            case MOB_DROPS_PICKUP:
                return enabled ? SETTING_MOB_DROPS_PICKUP_DESCRIPTION_ON : SETTING_MOB_DROPS_PICKUP_DESCRIPTION_OFF;
            case DEATH_MESSAGES:
                return enabled ? SETTING_DEATH_MESSAGES_DESCRIPTION_ON : SETTING_DEATH_MESSAGES_DESCRIPTION_OFF;
            case TIPS:
                return enabled ? SETTING_TIPS_DESCRIPTION_ON : SETTING_TIPS_DESCRIPTION_OFF;
            case TEAM_FIGHT_MODE:
                return enabled ? SETTING_TEAM_FIGHT_MODE_DESCRIPTION_ON : SETTING_TEAM_FIGHT_MODE_DESCRIPTION_OFF;
            case ANNOYING_BROADCASTS:
                return enabled ? SETTING_ANNOYING_BROADCASTS_DESCRIPTION_ON
                        : SETTING_ANNOYING_BROADCASTS_DESCRIPTION_OFF;
            case SALE_TIMERS_SCOREBOARD:
                return enabled ? SETTING_SALE_TIMERS_SCOREBOARD_DESCRIPTION_ON
                        : SETTING_SALE_TIMERS_SCOREBOARD_DESCRIPTION_OFF;
            case GLOBAL_CHAT:
                return enabled ? SETTING_GLOBAL_CHAT_DESCRIPTION_ON : SETTING_GLOBAL_CHAT_DESCRIPTION_OFF;
            case CLAIM_MESSAGES:
                return enabled ? SETTING_CLAIM_MESSAGES_DESCRIPTION_ON : SETTING_CLAIM_MESSAGES_DESCRIPTION_OFF;
            case FOUND_DIAMONDS:
                return enabled ? SETTING_FOUND_DIAMONDS_DESCRIPTION_ON : SETTING_FOUND_DIAMONDS_DESCRIPTION_OFF;
            default:
                // Unlisted types get a fresh, empty, modifiable list on each call, unlike the
                // listed cases, which hand back the same shared list every time.
                return new ArrayList<>();
        }
    }

    /**
     * Maps a setting type to its configured slot index; a null type throws a NullPointerException,
     * as in the other two lookups.
     */
    public static int getSlot(SettingType type) {
        switch (type) {
            case LC_TEAM_VIEW:
                return SETTING_LC_TEAM_VIEW_SLOT;
            case DTR_DISPLAY:
                return SETTING_DTR_DISPLAY_SLOT;
            case ABILITY_COOLDOWN_SCOREBOARD:
                return SETTING_ABILITY_COOLDOWN_SCOREBOARD_SLOT;
            case MOB_DROPS_PICKUP:
                return SETTING_MOB_DROPS_PICKUP_SLOT;
            case DEATH_MESSAGES:
                return SETTING_DEATH_MESSAGES_SLOT;
            case TIPS:
                return SETTING_TIPS_SLOT;
            case TEAM_FIGHT_MODE:
                return SETTING_TEAM_FIGHT_MODE_SLOT;
            case ANNOYING_BROADCASTS:
                return SETTING_ANNOYING_BROADCASTS_SLOT;
            case SALE_TIMERS_SCOREBOARD:
                return SETTING_SALE_TIMERS_SCOREBOARD_SLOT;
            case GLOBAL_CHAT:
                return SETTING_GLOBAL_CHAT_SLOT;
            case CLAIM_MESSAGES:
                return SETTING_CLAIM_MESSAGES_SLOT;
            case FOUND_DIAMONDS:
                return SETTING_FOUND_DIAMONDS_SLOT;
            default:
                // 0 is returned for any unlisted type, so such a setting lands in the first slot
                // and can take the same position as another setting configured to use 0.
                return 0;
        }
    }

    /**
     * Passes the plugin and the fixed name "player-settings" to the base Config; the fields above
     * are static, so building this object does not give it a separate set of values.
     */
    public PlayerSettingsConfig(JavaPlugin plugin) {
        super(plugin, "player-settings");
    }
}
