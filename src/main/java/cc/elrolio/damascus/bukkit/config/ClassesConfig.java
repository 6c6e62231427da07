/*
 * Holds settings and messages for the PvP classes as annotated public static fields with in-code
 * defaults, and passes the plugin and the name "classes" to Config. Paths under pvp_classes hold
 * each class's name. The celestial class adds an enabled flag and two abilities, god_mode and
 * blindness, which share the same keys: item type, energy cost, cooldown, duration and an effect
 * level. Being static and not final, each field is shared state that any code can reassign.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class ClassesConfig extends Config {

    @ConfigAnnotation(path = "pvp_classes.archer.name")
    public static String PVP_CLASSES_ARCHER_NAME = "Archer";

    @ConfigAnnotation(path = "pvp_classes.bard.name")
    public static String PVP_CLASSES_BARD_NAME = "Bard";

    @ConfigAnnotation(path = "pvp_classes.rogue.name")
    public static String PVP_CLASSES_ROGUE_NAME = "Rogue";

    @ConfigAnnotation(path = "pvp_classes.miner.name")
    public static String PVP_CLASSES_MINER_NAME = "Miner";

    @ConfigAnnotation(path = "pvp_classes.celestial.name")
    public static String PVP_CLASSES_CELESTIAL_NAME = "Celestial";

    @ConfigAnnotation(path = "pvp_classes.celestial.enabled")
    public static boolean PVP_CLASSES_CELESTIAL_ENABLED = true;

    /**
     * Item types are Bukkit Material names stored as strings, so an unknown name passes
     * compilation unchecked.
     */
    @ConfigAnnotation(path = "pvp_classes.celestial.god_mode.item_type")
    public static String PVP_CLASSES_CELESTIAL_GOD_MODE_ITEM_TYPE = "RED_DYE";

    @ConfigAnnotation(path = "pvp_classes.celestial.god_mode.energy_cost")
    public static int PVP_CLASSES_CELESTIAL_GOD_MODE_ENERGY_COST = 30;

    /**
     * Cooldowns and durations are text with a unit suffix, such as 45s and 8s, while energy costs
     * and levels are ints. At the defaults god mode costs 30 energy and blindness costs 20.
     */
    @ConfigAnnotation(path = "pvp_classes.celestial.god_mode.item_cooldown")
    public static String PVP_CLASSES_CELESTIAL_GOD_MODE_ITEM_COOLDOWN = "45s";

    @ConfigAnnotation(path = "pvp_classes.celestial.god_mode.ability_duration")
    public static String PVP_CLASSES_CELESTIAL_GOD_MODE_ABILITY_DURATION = "8s";

    @ConfigAnnotation(path = "pvp_classes.celestial.god_mode.absorption_level")
    public static int PVP_CLASSES_CELESTIAL_GOD_MODE_ABSORPTION_LEVEL = 30;

    @ConfigAnnotation(path = "pvp_classes.celestial.blindness.item_type")
    public static String PVP_CLASSES_CELESTIAL_BLINDNESS_ITEM_TYPE = "BLAZE_ROD";

    @ConfigAnnotation(path = "pvp_classes.celestial.blindness.energy_cost")
    public static int PVP_CLASSES_CELESTIAL_BLINDNESS_ENERGY_COST = 20;

    @ConfigAnnotation(path = "pvp_classes.celestial.blindness.item_cooldown")
    public static String PVP_CLASSES_CELESTIAL_BLINDNESS_ITEM_COOLDOWN = "30s";

    @ConfigAnnotation(path = "pvp_classes.celestial.blindness.ability_duration")
    public static String PVP_CLASSES_CELESTIAL_BLINDNESS_ABILITY_DURATION = "8s";

    @ConfigAnnotation(path = "pvp_classes.celestial.blindness.blindness_level")
    public static int PVP_CLASSES_CELESTIAL_BLINDNESS_BLINDNESS_LEVEL = 1;

    /**
     * %class% is the only token in the enable and disable messages.
     */
    @ConfigAnnotation(path = "pvp_class_enabled")
    public static String PVP_CLASS_ENABLED = "&bClass: &l%class% &7--> &aEnabled!";

    @ConfigAnnotation(path = "pvp_class_disabled")
    public static String PVP_CLASS_DISABLED = "&bClass: &l%class% &7--> &cDisabled!";

    @ConfigAnnotation(path = "bard_energy_message")
    public static String BARD_ENERGY_MESSAGE = "&bBard Energy: &a%energy%";

    @ConfigAnnotation(path = "celestial_energy_message")
    public static String CELESTIAL_ENERGY_MESSAGE = "&6Celestial Energy: &e%energy%";

    /**
     * %remaining% appears in the rogue, bard and archer cooldown messages, so all three use the
     * same token name.
     */
    @ConfigAnnotation(path = "rogue_buff_cooldown_message")
    public static String ROGUE_BUFF_COOLDOWN_MESSAGE = "&cYou cannot use another rogue buff for %remaining%.";

    @ConfigAnnotation(path = "rogue_backstab_failed")
    public static String ROGUE_BACKSTAB_FAILED = "&cBackstab failed!";

    @ConfigAnnotation(path = "bard_not_enough_energy")
    public static String BARD_NOT_ENOUGH_ENERGY = "&cYou do not have enough energy!";

    @ConfigAnnotation(path = "bard_effect_on_cooldown")
    public static String BARD_EFFECT_ON_COOLDOWN = "&cYou are currently on cooldown for %remaining%.";

    @ConfigAnnotation(path = "archer_effect_on_cooldown")
    public static String ARCHER_EFFECT_ON_COOLDOWN = "&cYou cannot use another archer buff for %remaining%.";

    /**
     * The 15, 25 and 50 percent figures in these three stage messages are literal text, not values
     * read from any field, so changing a damage bonus elsewhere does not change them.
     */
    @ConfigAnnotation(path = "archer_mark_first_stage_message")
    public static String ARCHER_MARK_FIRST_STAGE_MESSAGE = "&6&lArcher Tag: &eYou have tagged &c%damaged% &efor &7(&a+15%&7) &edamage.";

    @ConfigAnnotation(path = "archer_mark_second_stage_message")
    public static String ARCHER_MARK_SECOND_STAGE_MESSAGE = "&6&lArcher Tag: &eYou have tagged &c%damaged% &efor &7(&a+25%&7) &edamage.";

    @ConfigAnnotation(path = "archer_mark_third_stage_message")
    public static String ARCHER_MARK_THIRD_STAGE_MESSAGE = "&6&lArcher Tag: &eYou have tagged &c%damaged% &efor &7(&a+50%&7) &edamage.";

    /**
     * Uses %damager%, where the stage messages above use %damaged%.
     */
    @ConfigAnnotation(path = "you_have_been_archer_marked")
    public static String YOU_HAVE_BEEN_ARCHER_MARKED = "&6&lArcher Tag: &eYou have been tagged by &c%damager% &e.";

    /**
     * "classes" is the name handed to Config for this set of fields.
     */
    public ClassesConfig(JavaPlugin plugin) {
        super(plugin, "classes");
    }

}
