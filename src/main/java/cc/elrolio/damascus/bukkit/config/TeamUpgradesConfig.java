/*
 * Holds the team-upgrade settings as public static fields, each tagged with a ConfigAnnotation
 * path and given a default value in its initializer. The constructor passes the plugin and the
 * name "team-upgrades" to the Config superclass. Six static lookup methods turn an UpgradeType
 * into that upgrade's name, description, material, cost per level, max level or menu slot by
 * switching to the matching per-upgrade field, with a fixed fallback for any other constant.
 * Because every setting is static, all readers share one set of values and none needs an instance
 * to read them.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.api.teamupgrades.UpgradeType;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The fields are public and non-final, so any code can reassign them after class initialisation; a
 * caller that copies a value into its own variable keeps that copy even if the field changes
 * later.
 */
public class TeamUpgradesConfig extends Config {

    /**
     * The second argument is handed unchanged to the superclass, which decides what it names.
     * Building more than one instance still shares the single set of static fields below.
     */
    public TeamUpgradesConfig(JavaPlugin plugin) {
        super(plugin, "team-upgrades");
    }

    /**
     * Defaults to true. Nothing in this class reads it, so the lookup methods below answer the
     * same way when it is false.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The three menu titles keep their & color codes as raw text; this class never translates
     * them.
     */
    @ConfigAnnotation(path = "team_upgrades_menu_title")
    public static String MENU_TITLE = "&8Team Upgrades";

    @ConfigAnnotation(path = "team_upgrades_confirm_menu_title")
    public static String CONFIRM_MENU_TITLE = "&8Confirm Upgrade";

    @ConfigAnnotation(path = "team_upgrades_effects_menu_title")
    public static String EFFECTS_MENU_TITLE = "&8Claim Effects";

    @ConfigAnnotation(path = "team_upgrades_not_in_team_message")
    public static String NOT_IN_TEAM = "&cYou are not in a team.";

    @ConfigAnnotation(path = "team_upgrades_not_officer_message")
    public static String NOT_OFFICER = "&cOnly officers and above can purchase upgrades.";

    /**
     * Contains the %cost% token; no token in any message here is replaced by this class.
     */
    @ConfigAnnotation(path = "upgrade_insufficient_funds_message")
    public static String INSUFFICIENT_FUNDS = "&cYour team cannot afford this upgrade. It costs &f%cost%&c.";

    /**
     * Uses three tokens, %player%, %upgrade% and %level%; any token left unreplaced stays in the
     * text exactly as written.
     */
    @ConfigAnnotation(path = "upgrade_purchase_success_message")
    public static String PURCHASE_SUCCESS = "&a%player% purchased &f%upgrade% &alevel &f%level%&a.";

    @ConfigAnnotation(path = "upgrade_already_max_message")
    public static String ALREADY_MAX = "&cThis upgrade is already at its maximum level.";

    @ConfigAnnotation(path = "team_upgrades_team_not_found_message")
    public static String TEAM_NOT_FOUND = "&cThat team could not be found.";

    @ConfigAnnotation(path = "team_upgrades_invalid_upgrade_message")
    public static String INVALID_UPGRADE = "&cThat upgrade does not exist.";

    @ConfigAnnotation(path = "team_upgrades_invalid_level_message")
    public static String INVALID_LEVEL = "&cThat level is invalid.";

    /**
     * Uses %upgrade%, %team% and %level%, so it needs one more value than PURCHASE_SUCCESS.
     */
    @ConfigAnnotation(path = "team_upgrades_admin_set_message")
    public static String ADMIN_SET = "&aSet &f%upgrade% &afor &f%team% &ato level &f%level%&a.";

    @ConfigAnnotation(path = "team_upgrades_effects_locked_message")
    public static String EFFECTS_LOCKED = "&cUpgrade Claim Potion Effects to unlock more effects.";

    /**
     * The %state% token sits between color codes: STATE_ENABLED and STATE_DISABLED at the end of
     * the class carry their own color, and the &e after the token sets the trailing period back to
     * yellow so that color does not run on.
     */
    @ConfigAnnotation(path = "team_upgrades_effects_toggled_message")
    public static String EFFECTS_TOGGLED = "&eThe effect has been %state%&e.";

    @ConfigAnnotation(path = "team_upgrades_effects_no_upgrade_message")
    public static String EFFECTS_NO_UPGRADE = "&cYour team has not purchased Claim Potion Effects.";

    /**
     * Sound names are kept as strings rather than Sound values, so a mistyped name from the config
     * is not caught here and only fails wherever it is converted.
     */
    @ConfigAnnotation(path = "team_upgrades_purchase_sound")
    public static String PURCHASE_SOUND = "ENTITY_PLAYER_LEVELUP";

    @ConfigAnnotation(path = "team_upgrades_fail_sound")
    public static String FAIL_SOUND = "ENTITY_VILLAGER_NO";

    /**
     * Materials are likewise plain strings, e.g. "LIME_WOOL"; nothing in this class checks that a
     * name matches a real material.
     */
    @ConfigAnnotation(path = "team_upgrades_confirm_material")
    public static String CONFIRM_MATERIAL = "LIME_WOOL";

    @ConfigAnnotation(path = "team_upgrades_cancel_material")
    public static String CANCEL_MATERIAL = "RED_WOOL";

    @ConfigAnnotation(path = "team_upgrades_confirm_name")
    public static String CONFIRM_NAME = "&a&lConfirm";

    @ConfigAnnotation(path = "team_upgrades_cancel_name")
    public static String CANCEL_NAME = "&c&lCancel";

    @ConfigAnnotation(path = "team_upgrades_effects_button_material")
    public static String EFFECTS_BUTTON_MATERIAL = "POTION";

    @ConfigAnnotation(path = "team_upgrades_effects_button_name")
    public static String EFFECTS_BUTTON_NAME = "&dConfigure Effects";

    /**
     * The three effect labels all use %effect% followed by a gray state suffix; they differ only
     * in the leading color and the word in brackets.
     */
    @ConfigAnnotation(path = "team_upgrades_effect_enabled_name")
    public static String EFFECT_ENABLED_NAME = "&a%effect% &7(Enabled)";

    @ConfigAnnotation(path = "team_upgrades_effect_disabled_name")
    public static String EFFECT_DISABLED_NAME = "&c%effect% &7(Disabled)";

    @ConfigAnnotation(path = "team_upgrades_effect_locked_name")
    public static String EFFECT_LOCKED_NAME = "&8%effect% &7(Locked)";

    /**
     * Arrays.asList gives a fixed-size list backed by an array, so add or remove on this default
     * throws UnsupportedOperationException while set still works. The first line is only the
     * %description% token and each empty string is a blank line.
     */
    @ConfigAnnotation(path = "team_upgrades_button_lore")
    public static List<String> UPGRADE_LORE = Arrays.asList(
        "%description%",
        "",
        "&7Level: &f%level%&7/&f%max%",
        "&7Next cost: &f%cost%",
        "",
        "&eClick to purchase."
    );

    /**
     * Same layout as UPGRADE_LORE without the Next cost line, ending instead with a max-level
     * line; it has %level% and %max% but no %cost% token.
     */
    @ConfigAnnotation(path = "team_upgrades_button_lore_max")
    public static List<String> UPGRADE_LORE_MAX = Arrays.asList(
        "%description%",
        "",
        "&7Level: &f%level%&7/&f%max%",
        "",
        "&aMaximum level reached."
    );

    /**
     * Each entry has three colon-separated parts, an effect name and two numbers, e.g.
     * "SPEED:0:200" splits on ':' into "SPEED", "0" and "200". This class neither parses nor
     * validates them, and the default is again a fixed-size list.
     */
    @ConfigAnnotation(path = "upgrade_potion_effects_list")
    public static List<String> POTION_EFFECTS_LIST = Arrays.asList(
        "SPEED:0:200",
        "RESISTANCE:0:200",
        "REGENERATION:0:200"
    );

    /**
     * A long tick count; the default 20 ticks is one second at a Minecraft server's standard rate
     * of 20 ticks per second.
     */
    @ConfigAnnotation(path = "team_upgrades_task_interval_ticks")
    public static long TASK_INTERVAL_TICKS = 20L;

    /**
     * A per-level step of 0.05; three steps, matching the regen upgrade's default max level of 3,
     * add up to 0.15, though how the value is applied is up to its reader.
     */
    @ConfigAnnotation(path = "upgrade_reduced_dtr_regen_bonus_per_level")
    public static double DTR_REGEN_BONUS_PER_LEVEL = 0.05;

    /**
     * An int step of 20; at the bard upgrade's default max level of 3, three steps add up to 60.
     */
    @ConfigAnnotation(path = "upgrade_increased_max_bard_energy_per_level")
    public static int BARD_ENERGY_BONUS_PER_LEVEL = 20;

    /**
     * A per-level step of 25.0; the three double upgrades default to max level 4, and four steps
     * total 100.0.
     */
    @ConfigAnnotation(path = "upgrade_double_chance_per_level")
    public static double DOUBLE_CHANCE_PER_LEVEL = 25.0;

    @ConfigAnnotation(path = "upgrade_reduced_dtr_regen_name")
    public static String UPGRADE_REDUCED_DTR_REGEN_NAME = "&6Reduced DTR Regen";

    @ConfigAnnotation(path = "upgrade_reduced_dtr_regen_description")
    public static String UPGRADE_REDUCED_DTR_REGEN_DESCRIPTION = "&7Increases how fast your team regenerates DTR.";

    @ConfigAnnotation(path = "upgrade_reduced_dtr_regen_material")
    public static String UPGRADE_REDUCED_DTR_REGEN_MATERIAL = "DIAMOND";

    /**
     * Costs are long, so values above Integer.MAX_VALUE fit without overflow; this upgrade
     * defaults to 25000 per level.
     */
    @ConfigAnnotation(path = "upgrade_reduced_dtr_regen_cost_per_level")
    public static long UPGRADE_REDUCED_DTR_REGEN_COST_PER_LEVEL = 25000L;

    @ConfigAnnotation(path = "upgrade_reduced_dtr_regen_max_level")
    public static int UPGRADE_REDUCED_DTR_REGEN_MAX_LEVEL = 3;

    /**
     * The slot defaults are 10, 11, 12, 14, 15 and 16, all distinct, with 13 left free between the
     * two groups of three. Nothing here checks that values read from the config stay distinct.
     */
    @ConfigAnnotation(path = "upgrade_reduced_dtr_regen_slot")
    public static int UPGRADE_REDUCED_DTR_REGEN_SLOT = 10;

    @ConfigAnnotation(path = "upgrade_increased_max_bard_name")
    public static String UPGRADE_INCREASED_MAX_BARD_NAME = "&6Increased Max Bard Energy";

    @ConfigAnnotation(path = "upgrade_increased_max_bard_description")
    public static String UPGRADE_INCREASED_MAX_BARD_DESCRIPTION = "&7Increases the maximum energy of your bards.";

    @ConfigAnnotation(path = "upgrade_increased_max_bard_material")
    public static String UPGRADE_INCREASED_MAX_BARD_MATERIAL = "NOTE_BLOCK";

    @ConfigAnnotation(path = "upgrade_increased_max_bard_cost_per_level")
    public static long UPGRADE_INCREASED_MAX_BARD_COST_PER_LEVEL = 20000L;

    @ConfigAnnotation(path = "upgrade_increased_max_bard_max_level")
    public static int UPGRADE_INCREASED_MAX_BARD_MAX_LEVEL = 3;

    @ConfigAnnotation(path = "upgrade_increased_max_bard_slot")
    public static int UPGRADE_INCREASED_MAX_BARD_SLOT = 11;

    @ConfigAnnotation(path = "upgrade_double_gems_name")
    public static String UPGRADE_DOUBLE_GEMS_NAME = "&6Double Gems";

    @ConfigAnnotation(path = "upgrade_double_gems_description")
    public static String UPGRADE_DOUBLE_GEMS_DESCRIPTION = "&7Gives a chance to double the gems your members earn.";

    @ConfigAnnotation(path = "upgrade_double_gems_material")
    public static String UPGRADE_DOUBLE_GEMS_MATERIAL = "EMERALD";

    @ConfigAnnotation(path = "upgrade_double_gems_cost_per_level")
    public static long UPGRADE_DOUBLE_GEMS_COST_PER_LEVEL = 30000L;

    /**
     * Double gems, drops and XP default to max level 4, one above the other three upgrades.
     */
    @ConfigAnnotation(path = "upgrade_double_gems_max_level")
    public static int UPGRADE_DOUBLE_GEMS_MAX_LEVEL = 4;

    @ConfigAnnotation(path = "upgrade_double_gems_slot")
    public static int UPGRADE_DOUBLE_GEMS_SLOT = 12;

    @ConfigAnnotation(path = "upgrade_double_drops_name")
    public static String UPGRADE_DOUBLE_DROPS_NAME = "&6Double Drops";

    @ConfigAnnotation(path = "upgrade_double_drops_description")
    public static String UPGRADE_DOUBLE_DROPS_DESCRIPTION = "&7Gives a chance to double the drops of blocks your members break.";

    @ConfigAnnotation(path = "upgrade_double_drops_material")
    public static String UPGRADE_DOUBLE_DROPS_MATERIAL = "CHEST";

    @ConfigAnnotation(path = "upgrade_double_drops_cost_per_level")
    public static long UPGRADE_DOUBLE_DROPS_COST_PER_LEVEL = 30000L;

    @ConfigAnnotation(path = "upgrade_double_drops_max_level")
    public static int UPGRADE_DOUBLE_DROPS_MAX_LEVEL = 4;

    @ConfigAnnotation(path = "upgrade_double_drops_slot")
    public static int UPGRADE_DOUBLE_DROPS_SLOT = 14;

    @ConfigAnnotation(path = "upgrade_double_xp_name")
    public static String UPGRADE_DOUBLE_XP_NAME = "&6Double XP";

    @ConfigAnnotation(path = "upgrade_double_xp_description")
    public static String UPGRADE_DOUBLE_XP_DESCRIPTION = "&7Gives a chance to double the experience your members earn.";

    @ConfigAnnotation(path = "upgrade_double_xp_material")
    public static String UPGRADE_DOUBLE_XP_MATERIAL = "EXPERIENCE_BOTTLE";

    @ConfigAnnotation(path = "upgrade_double_xp_cost_per_level")
    public static long UPGRADE_DOUBLE_XP_COST_PER_LEVEL = 20000L;

    @ConfigAnnotation(path = "upgrade_double_xp_max_level")
    public static int UPGRADE_DOUBLE_XP_MAX_LEVEL = 4;

    @ConfigAnnotation(path = "upgrade_double_xp_slot")
    public static int UPGRADE_DOUBLE_XP_SLOT = 15;

    @ConfigAnnotation(path = "upgrade_potion_effects_name")
    public static String UPGRADE_POTION_EFFECTS_NAME = "&6Claim Potion Effects";

    @ConfigAnnotation(path = "upgrade_potion_effects_description")
    public static String UPGRADE_POTION_EFFECTS_DESCRIPTION = "&7Grants your members passive effects inside your claim.";

    @ConfigAnnotation(path = "upgrade_potion_effects_material")
    public static String UPGRADE_POTION_EFFECTS_MATERIAL = "BREWING_STAND";

    @ConfigAnnotation(path = "upgrade_potion_effects_cost_per_level")
    public static long UPGRADE_POTION_EFFECTS_COST_PER_LEVEL = 40000L;

    @ConfigAnnotation(path = "upgrade_potion_effects_max_level")
    public static int UPGRADE_POTION_EFFECTS_MAX_LEVEL = 3;

    @ConfigAnnotation(path = "upgrade_potion_effects_slot")
    public static int UPGRADE_POTION_EFFECTS_SLOT = 16;

    /**
     * Switching on an enum dereferences it, so a null upgradeType throws NullPointerException
     * before any case runs. Each listed constant returns its configured field; any other constant
     * falls back to its own enum name, so it still shows a readable label.
     */
    public static String getName(UpgradeType upgradeType) {
        switch (upgradeType) {
            case REDUCED_DTR_REGEN:
                return UPGRADE_REDUCED_DTR_REGEN_NAME;
            case INCREASED_MAX_BARD:
                return UPGRADE_INCREASED_MAX_BARD_NAME;
            case DOUBLE_GEMS:
                return UPGRADE_DOUBLE_GEMS_NAME;
            case DOUBLE_DROPS:
                return UPGRADE_DOUBLE_DROPS_NAME;
            case DOUBLE_XP:
                return UPGRADE_DOUBLE_XP_NAME;
            case POTION_EFFECTS:
                return UPGRADE_POTION_EFFECTS_NAME;
            default:
                return upgradeType.name();
        }
    }

    /**
     * Same switch shape as getName, including the NullPointerException on null; the fallback is an
     * empty string, so substituting it for %description% leaves that line blank.
     */
    public static String getDescription(UpgradeType upgradeType) {
        switch (upgradeType) {
            case REDUCED_DTR_REGEN:
                return UPGRADE_REDUCED_DTR_REGEN_DESCRIPTION;
            case INCREASED_MAX_BARD:
                return UPGRADE_INCREASED_MAX_BARD_DESCRIPTION;
            case DOUBLE_GEMS:
                return UPGRADE_DOUBLE_GEMS_DESCRIPTION;
            case DOUBLE_DROPS:
                return UPGRADE_DOUBLE_DROPS_DESCRIPTION;
            case DOUBLE_XP:
                return UPGRADE_DOUBLE_XP_DESCRIPTION;
            case POTION_EFFECTS:
                return UPGRADE_POTION_EFFECTS_DESCRIPTION;
            default:
                return "";
        }
    }

    /**
     * Falls back to the string "STONE", so an unlisted constant still gets a material name instead
     * of null.
     */
    public static String getMaterial(UpgradeType upgradeType) {
        switch (upgradeType) {
            case REDUCED_DTR_REGEN:
                return UPGRADE_REDUCED_DTR_REGEN_MATERIAL;
            case INCREASED_MAX_BARD:
                return UPGRADE_INCREASED_MAX_BARD_MATERIAL;
            case DOUBLE_GEMS:
                return UPGRADE_DOUBLE_GEMS_MATERIAL;
            case DOUBLE_DROPS:
                return UPGRADE_DOUBLE_DROPS_MATERIAL;
            case DOUBLE_XP:
                return UPGRADE_DOUBLE_XP_MATERIAL;
            case POTION_EFFECTS:
                return UPGRADE_POTION_EFFECTS_MATERIAL;
            default:
                return "STONE";
        }
    }

    /**
     * An unlisted constant falls back to 0L, which makes its per-level cost zero.
     */
    public static long getCostPerLevel(UpgradeType upgradeType) {
        switch (upgradeType) {
            case REDUCED_DTR_REGEN:
                return UPGRADE_REDUCED_DTR_REGEN_COST_PER_LEVEL;
            case INCREASED_MAX_BARD:
                return UPGRADE_INCREASED_MAX_BARD_COST_PER_LEVEL;
            case DOUBLE_GEMS:
                return UPGRADE_DOUBLE_GEMS_COST_PER_LEVEL;
            case DOUBLE_DROPS:
                return UPGRADE_DOUBLE_DROPS_COST_PER_LEVEL;
            case DOUBLE_XP:
                return UPGRADE_DOUBLE_XP_COST_PER_LEVEL;
            case POTION_EFFECTS:
                return UPGRADE_POTION_EFFECTS_COST_PER_LEVEL;
            default:
                return 0L;
        }
    }

    /**
     * Falls back to 1, so an unlisted constant gets a single level instead of zero.
     */
    public static int getMaxLevel(UpgradeType upgradeType) {
        switch (upgradeType) {
            case REDUCED_DTR_REGEN:
                return UPGRADE_REDUCED_DTR_REGEN_MAX_LEVEL;
            case INCREASED_MAX_BARD:
                return UPGRADE_INCREASED_MAX_BARD_MAX_LEVEL;
            case DOUBLE_GEMS:
                return UPGRADE_DOUBLE_GEMS_MAX_LEVEL;
            case DOUBLE_DROPS:
                return UPGRADE_DOUBLE_DROPS_MAX_LEVEL;
            case DOUBLE_XP:
                return UPGRADE_DOUBLE_XP_MAX_LEVEL;
            case POTION_EFFECTS:
                return UPGRADE_POTION_EFFECTS_MAX_LEVEL;
            default:
                return 1;
        }
    }

    /**
     * Falls back to 0, the top-left slot of a chest inventory, which none of the slot defaults
     * above uses.
     */
    public static int getSlot(UpgradeType upgradeType) {
        switch (upgradeType) {
            case REDUCED_DTR_REGEN:
                return UPGRADE_REDUCED_DTR_REGEN_SLOT;
            case INCREASED_MAX_BARD:
                return UPGRADE_INCREASED_MAX_BARD_SLOT;
            case DOUBLE_GEMS:
                return UPGRADE_DOUBLE_GEMS_SLOT;
            case DOUBLE_DROPS:
                return UPGRADE_DOUBLE_DROPS_SLOT;
            case DOUBLE_XP:
                return UPGRADE_DOUBLE_XP_SLOT;
            case POTION_EFFECTS:
                return UPGRADE_POTION_EFFECTS_SLOT;
            default:
                return 0;
        }
    }

    /**
     * Declared after the methods. Static initializers run in textual order, but no method here
     * reads this field, so where it sits changes nothing. It carries the %cost% token.
     */
    @ConfigAnnotation(path = "team_upgrades_cost_lore")
    public static String COST_LORE = "&7Cost: &f%cost%";

    /**
     * STATE_ENABLED and STATE_DISABLED are lowercase words with a leading color code, fitting the
     * %state% slot in EFFECTS_TOGGLED.
     */
    @ConfigAnnotation(path = "team_upgrades_state_enabled")
    public static String STATE_ENABLED = "&aenabled";

    @ConfigAnnotation(path = "team_upgrades_state_disabled")
    public static String STATE_DISABLED = "&cdisabled";
}
