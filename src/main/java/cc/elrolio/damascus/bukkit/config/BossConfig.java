/*
 * Holds the boss feature's default settings and message templates as public static fields, each
 * tied through ConfigAnnotation to the key it is stored under. The constructor passes the plugin
 * and the name "boss" to Config, and the class runs no other code. Because every setting is
 * static, one value per key is shared by all code that reads it, not one per instance. Global keys
 * come first. Three blocks follow for giant, magnum and surtur, and each block repeats the same
 * twelve key suffixes.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The config for the Boss module.
 */
public class BossConfig extends Config {

    /**
     * Only forwards the plugin and the fixed name "boss" to Config.
     */
    public BossConfig(JavaPlugin plugin) {
        super(plugin, "boss");
    }

    /**
     * On by default; the bare key "enabled" is also used by the bottle-xp and bounty configs, and
     * each of those passes Config its own name.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Templates use & colour codes and tokens wrapped in percent signs; this one carries
     * %boss_name% and %location%.
     */
    @ConfigAnnotation(path = "boss_spawn_message")
    public static String SPAWN_MESSAGE = "&4&lBoss &8» &c%boss_name% &ehas spawned at &f%location%&e!";

    /**
     * Swaps %location% for %killer%; the rest of the layout matches the spawn message.
     */
    @ConfigAnnotation(path = "boss_death_message")
    public static String DEATH_MESSAGE = "&4&lBoss &8» &c%boss_name% &ewas slain by &f%killer%&e!";

    @ConfigAnnotation(path = "boss_bossbar_enabled")
    public static boolean BOSSBAR_ENABLED = true;

    /**
     * The int literal 64 widens to 64.0, since the field is a double and can hold fractional
     * radii.
     */
    @ConfigAnnotation(path = "boss_bossbar_radius")
    public static double BOSSBAR_RADIUS = 64;

    /**
     * Uses %name%, %health% and %max%, while the broadcast messages spell the boss name
     * %boss_name%, so each token must be kept exactly as written.
     */
    @ConfigAnnotation(path = "boss_name_format")
    public static String NAME_FORMAT = "%name% &7[&c%health%&7/&c%max%&7]";

    /**
     * Three tokens joined by a comma and a space; with x 10, y 64 and z -3 substituted, the text
     * reads "10, 64, -3".
     */
    @ConfigAnnotation(path = "boss_location_format")
    public static String LOCATION_FORMAT = "%x%, %y%, %z%";

    /**
     * %types% is its only token.
     */
    @ConfigAnnotation(path = "boss_invalid_type_message")
    public static String INVALID_TYPE_MESSAGE = "&cInvalid boss, valid bosses: &f%types%&c.";

    @ConfigAnnotation(path = "boss_invalid_mob_message")
    public static String INVALID_MOB_MESSAGE = "&cThe configured mob type of that boss is invalid.";

    @ConfigAnnotation(path = "boss_spawned_admin_message")
    public static String SPAWNED_ADMIN_MESSAGE = "&aSpawned the boss &f%boss_name%&a.";

    /**
     * %count% is the only token, and the literal "boss(es)" lets one template cover any count.
     */
    @ConfigAnnotation(path = "boss_killed_admin_message")
    public static String KILLED_ADMIN_MESSAGE = "&aRemoved &f%count% &aboss(es).";

    @ConfigAnnotation(path = "boss_list_header")
    public static String LIST_HEADER = "&4&lActive Bosses";

    @ConfigAnnotation(path = "boss_list_line")
    public static String LIST_LINE = "&c%boss_name% &7- &f%health%&7/&f%max% &7at &f%location%";

    /**
     * Plain text with no tokens.
     */
    @ConfigAnnotation(path = "boss_list_empty")
    public static String LIST_EMPTY = "&cThere are no active bosses.";

    // ========== Bosses ==========

    @ConfigAnnotation(path = "boss_giant_name")
    public static String GIANT_NAME = "&4&lGiant";

    @ConfigAnnotation(path = "boss_giant_mob_type")
    public static String GIANT_MOB_TYPE = "GIANT";

    /**
     * Stored as a double, so a fractional health value fits.
     */
    @ConfigAnnotation(path = "boss_giant_health")
    public static double GIANT_HEALTH = 1500;

    @ConfigAnnotation(path = "boss_giant_damage_multiplier")
    public static double GIANT_DAMAGE_MULTIPLIER = 1.5;

    @ConfigAnnotation(path = "boss_giant_speed_multiplier")
    public static double GIANT_SPEED_MULTIPLIER = 1.0;

    /**
     * Each entry splits on colons into three fields, and the emerald entry adds a fourth holding a
     * display name with & codes; Arrays.asList makes this default fixed-size, so set works but add
     * or remove throws UnsupportedOperationException.
     */
    @ConfigAnnotation(path = "boss_giant_drop_table")
    public static List<String> GIANT_DROP_TABLE = Arrays.asList("DIAMOND:8:10", "GOLDEN_APPLE:4:10", "EMERALD:12:6:&aGiant's Emerald", "NETHER_STAR:1:1");

    /**
     * An int of 3, set next to a four-entry table.
     */
    @ConfigAnnotation(path = "boss_giant_drop_rolls")
    public static int GIANT_DROP_ROLLS = 3;

    /**
     * An empty ArrayList, so unlike the Arrays.asList defaults it accepts add.
     */
    @ConfigAnnotation(path = "boss_giant_spawn_commands")
    public static List<String> GIANT_SPAWN_COMMANDS = new ArrayList<>();

    /**
     * A command line with no leading slash; %killer% is its only token.
     */
    @ConfigAnnotation(path = "boss_giant_death_commands")
    public static List<String> GIANT_DEATH_COMMANDS = Arrays.asList("give %killer% diamond 4");

    @ConfigAnnotation(path = "boss_giant_passive_effects")
    public static List<String> GIANT_PASSIVE_EFFECTS = new ArrayList<>();

    /**
     * Sound names are plain strings written as enum constant names, and nothing in this class
     * checks them.
     */
    @ConfigAnnotation(path = "boss_giant_spawn_sound")
    public static String GIANT_SPAWN_SOUND = "ENTITY_ENDER_DRAGON_GROWL";

    @ConfigAnnotation(path = "boss_giant_death_sound")
    public static String GIANT_DEATH_SOUND = "ENTITY_WITHER_DEATH";

    /**
     * The magnum block repeats giant's suffixes with its own numbers: 1000 health and multipliers
     * of 2.0 for damage and 1.3 for speed.
     */
    @ConfigAnnotation(path = "boss_magnum_name")
    public static String MAGNUM_NAME = "&6&lMagnum";

    @ConfigAnnotation(path = "boss_magnum_mob_type")
    public static String MAGNUM_MOB_TYPE = "IRON_GOLEM";

    @ConfigAnnotation(path = "boss_magnum_health")
    public static double MAGNUM_HEALTH = 1000;

    @ConfigAnnotation(path = "boss_magnum_damage_multiplier")
    public static double MAGNUM_DAMAGE_MULTIPLIER = 2.0;

    @ConfigAnnotation(path = "boss_magnum_speed_multiplier")
    public static double MAGNUM_SPEED_MULTIPLIER = 1.3;

    /**
     * Three entries, each with three fields and none with a display name.
     */
    @ConfigAnnotation(path = "boss_magnum_drop_table")
    public static List<String> MAGNUM_DROP_TABLE = Arrays.asList("IRON_INGOT:32:10", "GOLD_INGOT:16:8", "DIAMOND_BLOCK:1:3");

    @ConfigAnnotation(path = "boss_magnum_drop_rolls")
    public static int MAGNUM_DROP_ROLLS = 3;

    @ConfigAnnotation(path = "boss_magnum_spawn_commands")
    public static List<String> MAGNUM_SPAWN_COMMANDS = new ArrayList<>();

    @ConfigAnnotation(path = "boss_magnum_death_commands")
    public static List<String> MAGNUM_DEATH_COMMANDS = Arrays.asList("give %killer% iron_block 4");

    @ConfigAnnotation(path = "boss_magnum_passive_effects")
    public static List<String> MAGNUM_PASSIVE_EFFECTS = new ArrayList<>();

    @ConfigAnnotation(path = "boss_magnum_spawn_sound")
    public static String MAGNUM_SPAWN_SOUND = "ENTITY_ENDER_DRAGON_GROWL";

    @ConfigAnnotation(path = "boss_magnum_death_sound")
    public static String MAGNUM_DEATH_SOUND = "ENTITY_WITHER_DEATH";

    @ConfigAnnotation(path = "boss_surtur_name")
    public static String SURTUR_NAME = "&c&lSurtur";

    /**
     * Kept as a plain string and not checked in this class; INVALID_MOB_MESSAGE holds the text for
     * a mob type that is rejected.
     */
    @ConfigAnnotation(path = "boss_surtur_mob_type")
    public static String SURTUR_MOB_TYPE = "PIG_ZOMBIE";

    @ConfigAnnotation(path = "boss_surtur_health")
    public static double SURTUR_HEALTH = 800;

    @ConfigAnnotation(path = "boss_surtur_damage_multiplier")
    public static double SURTUR_DAMAGE_MULTIPLIER = 1.75;

    @ConfigAnnotation(path = "boss_surtur_speed_multiplier")
    public static double SURTUR_SPEED_MULTIPLIER = 1.5;

    /**
     * Four three-field entries, with the same default of 3 rolls as the other bosses.
     */
    @ConfigAnnotation(path = "boss_surtur_drop_table")
    public static List<String> SURTUR_DROP_TABLE = Arrays.asList("BLAZE_ROD:8:10", "GOLDEN_APPLE:2:6", "OBSIDIAN:16:6", "DIAMOND:4:4");

    @ConfigAnnotation(path = "boss_surtur_drop_rolls")
    public static int SURTUR_DROP_ROLLS = 3;

    @ConfigAnnotation(path = "boss_surtur_spawn_commands")
    public static List<String> SURTUR_SPAWN_COMMANDS = new ArrayList<>();

    @ConfigAnnotation(path = "boss_surtur_death_commands")
    public static List<String> SURTUR_DEATH_COMMANDS = Arrays.asList("give %killer% blaze_rod 8");

    @ConfigAnnotation(path = "boss_surtur_passive_effects")
    public static List<String> SURTUR_PASSIVE_EFFECTS = new ArrayList<>();

    @ConfigAnnotation(path = "boss_surtur_spawn_sound")
    public static String SURTUR_SPAWN_SOUND = "ENTITY_ENDER_DRAGON_GROWL";

    @ConfigAnnotation(path = "boss_surtur_death_sound")
    public static String SURTUR_DEATH_SOUND = "ENTITY_WITHER_DEATH";
}
