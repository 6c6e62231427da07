/*
 * Provides the on/off flag, sign header, inventory title and confirmation message for refills as
 * shared, reassignable static fields. The constructor passes the plugin and the name "refill" to
 * Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class RefillConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "refill_sign_header")
    public static String REFILL_SIGN_HEADER = "&6[Refill]";

    /**
     * The dotted path places the title under a refill_inventory section.
     */
    @ConfigAnnotation(path = "refill_inventory.title")
    public static String REFILL_INVENTORY_TITLE = "&6&lRefill Your Inventory";

    @ConfigAnnotation(path = "refill_message")
    public static String REFILL_MESSAGE = "&3&lAurora &8⎜ &fYou have refilled your inventory!";

    public RefillConfig(JavaPlugin plugin) {
        super(plugin, "refill");
    }
}
