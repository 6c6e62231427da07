/*
 * Keeps the mob stacking, spawner item and mob-clearing settings as static fields with defaults,
 * bound to key paths under the name "mob" that is passed to Config. Mob types are stored as plain
 * strings rather than entity types, so this class does not check any value against the server's
 * entity names.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class MobConfig extends Config {

    public MobConfig(JavaPlugin plugin) {
        super(plugin, "mob");
    }

    @ConfigAnnotation(path = "mob_stacker_enabled")
    public static boolean MOB_STACKER_ENABLED = true;

    /**
     * Defaults to 25, and nothing in this class rejects a configured value of zero or less.
     */
    @ConfigAnnotation(path = "max_stack_amount")
    public static int MAX_STACK_AMOUNT = 25;

    @ConfigAnnotation(path = "stacked_name")
    public static String STACKED_NAME = "&c%amount%x";

    /**
     * Arrays.asList makes this default fixed-size, so callers may replace elements but cannot add
     * or remove them.
     */
    @ConfigAnnotation(path = "stacked_mob_types")
    public static List<String> STACKED_MOB_TYPES = Arrays.asList("COW", "PIG", "CHICKEN", "ZOMBIE", "SKELETON", "BLAZE", "PIG_ZOMBIE", "SPIDER", "CAVE_SPIDER");

    @ConfigAnnotation(path = "spawner_give_message")
    public static String SPAWNER_GIVE_MESSAGE = "&aGave &f%amount%x %type% &aspawner(s) to &f%player%&a.";

    @ConfigAnnotation(path = "spawner_received_message")
    public static String SPAWNER_RECEIVED_MESSAGE = "&aYou received &f%amount%x %type% &aspawner(s).";

    @ConfigAnnotation(path = "mob_ai_enabled")
    public static List<String> MOB_AI_ENABLED = Arrays.asList("ENDERMAN");

    @ConfigAnnotation(path = "stacked_mob_handler_registration_failed")
    public static String STACKED_MOB_HANDLER_REGISTRATION_FAILED = "&cThe StackedMobHandler failed to register, please notify staff.";

    /**
     * The three clear_mob_task.frequency keys share one dotted prefix. The 6000 is stored as
     * given, with no unit stated in this class.
     */
    @ConfigAnnotation(path = "clear_mob_task.frequency.amount")
    public static int CLEAR_MOB_TASK_FREQUENCY_AMOUNT = 6000;

    @ConfigAnnotation(path = "clear_mob_task.frequency.announce.enabled")
    public static boolean CLEAR_MOB_TASK_FREQUENCY_ANNOUNCE_ENABLED = true;

    @ConfigAnnotation(path = "clear_mob_task.frequency.announce.text")
    public static String CLEAR_MOB_TASK_FREQUENCY_ANNOUNCE_TEXT = "&eAll mobs have been cleared.";

    @ConfigAnnotation(path = "invalid_mob_type")
    public static String INVALID_MOB_TYPE = "&cYou have specified an invalid mob type.";
    
    @ConfigAnnotation(path = "spawner_item.name")
    public static String SPAWNER_ITEM_NAME = "&aSpawner";
    
    /**
     * Collections.singletonList is immutable, so this default cannot be edited in place. Its
     * %entityType% token differs from the %type% token used by the give and receive messages
     * above.
     */
    @ConfigAnnotation(path = "spawner_item.lore")
    public static List<String> SPAWNER_ITEM_LORE = Collections.singletonList("&f%entityType%");
    
    @ConfigAnnotation(path = "spawner_given")
    public static String SPAWNER_GIVEN = "&7You just got the &b%entityType% &7spawner.";

}
