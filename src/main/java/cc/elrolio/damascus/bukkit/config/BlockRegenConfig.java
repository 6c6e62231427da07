package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Settings for regenerating broken blocks, loaded from the "block-regen" config into these static
 * fields.
 */
public class BlockRegenConfig extends Config {

    /**
     * Regeneration happens only in zones listed in ZONES and only for ALLOWED_MATERIALS.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    // number of seconds blocks will take to come back
    @ConfigAnnotation(path = "block_regen_default_delay_seconds")
    public static int DEFAULT_DELAY_SECONDS = 30;

    // list of zone-specific delays
    @ConfigAnnotation(path = "block_regen_zone_delays")
    public static List<String> ZONE_DELAYS = Arrays.asList(
            "warzone:30",
            "koth:60",
            "outpost:120"
    );

    // list of zones with regen enabled
    @ConfigAnnotation(path = "block_regen_zones")
    public static List<String> ZONES = Arrays.asList("warzone");

    // list of materials that can be regenerated
    @ConfigAnnotation(path = "block_regen_allowed_materials")
    public static List<String> ALLOWED_MATERIALS = Arrays.asList(
            "STONE",
            "COBBLESTONE",
            "DIRT",
            "GRASS_BLOCK",
            "SAND",
            "GRAVEL",
            "OBSIDIAN"
    );

    /**
     * The paths above resolve within "block-regen".
     */
    public BlockRegenConfig(JavaPlugin source) {
        super(source, "block-regen");
    }

}
