/*
 * Holds the portal-trap settings. There is an on/off switch, a warning message and a blocked
 * message that both fill in %team%, and BLOCK_ENABLED, which is a separate switch from ENABLED.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class PortalTrapConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "portal_trap_warn_message")
    public static String WARN_MESSAGE = "&c&lWarning! &eYou are using a portal inside the claim of &f%team%&e, " +
            "this may be a trap.";

    @ConfigAnnotation(path = "portal_trap_blocked_message")
    public static String BLOCKED_MESSAGE = "&cYou cannot use a portal inside the claim of &f%team%&c.";

    @ConfigAnnotation(path = "portal_trap_block_enabled")
    public static boolean BLOCK_ENABLED = true;

    /**
     * Passes the plugin and the name portal-trap to Config.
     */
    public PortalTrapConfig(final JavaPlugin plugin) {
        super(plugin, "portal-trap");
    }
}
