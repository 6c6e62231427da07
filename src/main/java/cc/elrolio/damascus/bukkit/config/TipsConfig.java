/*
 * Declares the defaults for periodic chat tips (an on/off flag, an interval in seconds, a prefix,
 * a mode string and the list of tip lines), each a public static field tagged with a
 * ConfigAnnotation path and handed to Config under the name "tips".
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TipsConfig extends Config {

    public TipsConfig(JavaPlugin plugin) {
        super(plugin, "tips");
    }

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "tips_interval_seconds")
    public static int INTERVAL_SECONDS = 300;

    @ConfigAnnotation(path = "tips_prefix")
    public static String PREFIX = "&6&lTip &8» &f";

    /**
     * A plain string rather than an enum, so nothing in this class limits it to SEQUENTIAL or
     * checks other values.
     */
    @ConfigAnnotation(path = "tips_mode")
    public static String MODE = "SEQUENTIAL";

    @ConfigAnnotation(path = "tips_list")
    public static List<String> TIPS = Arrays.asList(
        "Use &e/team create <name> &fto start your own team.",
        "Hold a block and use &e/sellall &fto sell your inventory quickly.",
        "Join &e/dailykit &fevery day to claim a free kit.",
        "You can disable these tips in &e/settings&f."
    );
}
