/*
 * Holds a single setting, RANK_PROVIDER, which names the rank provider as text under the key
 * rank_provider, and the constructor passes the name rank to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class RankConfig extends Config {

    @ConfigAnnotation(path = "rank_provider")
    public static String RANK_PROVIDER = "HEPHAESTUS";

    public RankConfig(final JavaPlugin plugin) {
        super(plugin, "rank");
    }
}
