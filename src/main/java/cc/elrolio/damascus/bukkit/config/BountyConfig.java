/*
 * Holds the bounty feature's defaults as static fields keyed through ConfigAnnotation, and passes
 * "bounty" to Config as its name.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class BountyConfig extends Config {

    public BountyConfig(JavaPlugin plugin) {
        super(plugin, "bounty");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The delay is stored as text with a unit suffix, "3m", not as a number, so whoever reads it
     * has to parse it.
     */
    @ConfigAnnotation(path = "time_before_switching")
    public static String TIME_BEFORE_SWITCHING = "3m";

    @ConfigAnnotation(path = "new_bounty_message")
    public static String NEW_BOUNTY_MESSAGE = "&b&lBounty &7┃ &fA bounty has been placed on %player%&f. &7(%x%, %y%, %z%)&f!";

    @ConfigAnnotation(path = "bounty_notification_message")
    public static String BOUNTY_NOTIFICATION_MESSAGE = "&b&lBounty &7┃ %player% &fhas been spotted at &7(%x%, %y%, %z%)&f!";

    /**
     * Uses %killed% and %killer% instead of the %player% token in the two messages above.
     */
    @ConfigAnnotation(path = "bounty_claimed")
    public static String BOUNTY_CLAIMED = "&b&lBounty &7┃ %killed% &fhas been killed by %killer%!";
}
