/*
 * Holds the spawner tracker settings as public static fields tagged with ConfigAnnotation key
 * paths, and hands the plugin and the name "spawner-tracker" to Config. Its messages cover placing
 * a spawner, breaking your own or someone else's, notifying the placer, and refunds, using the
 * %type%, %placer%, %breaker% and %location% tokens.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class SpawnerTrackerConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "spawner_placed_message")
    public static String PLACED_MESSAGE = "&aYou placed a &f%type% &aspawner, only you will be notified when it is broken.";

    @ConfigAnnotation(path = "spawner_break_own_message")
    public static String BREAK_OWN_MESSAGE = "&eYou broke your own spawner.";

    @ConfigAnnotation(path = "spawner_break_enemy_message")
    public static String BREAK_ENEMY_MESSAGE = "&eYou broke a spawner placed by &f%placer%&e.";

    @ConfigAnnotation(path = "spawner_broken_notify_message")
    public static String BROKEN_NOTIFY_MESSAGE = "&c&lWarning! &f%breaker% &ebroke your &f%type% &espawner at &f%location%&e.";

    /**
     * This defaults to true, and REFUNDED_MESSAGE below is the matching text.
     */
    @ConfigAnnotation(path = "spawner_refund_on_own_break")
    public static boolean REFUND_ON_OWN_BREAK = true;

    @ConfigAnnotation(path = "spawner_refunded_message")
    public static String REFUNDED_MESSAGE = "&aYour spawner was returned to your inventory.";

    /**
     * This is plain fallback text with no colour codes or tokens, unlike the messages above it.
     */
    @ConfigAnnotation(path = "spawner_tracker_unknown_type")
    public static String UNKNOWN_TYPE = "unknown";

    public SpawnerTrackerConfig(JavaPlugin plugin) {
        super(plugin, "spawner-tracker");
    }

}
