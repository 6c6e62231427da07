/*
 * Defines the kill tag chat prefix, the unlock, equip and locked messages, the menu title, the
 * tier list and the menu lore as mutable static fields tagged with config paths, registered with
 * Config under the name kill-tag. Three lore lists cover the unlocked, equipped and locked states.
 * Only the locked list adds a %current% line beside %display% and %kills%.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class KillTagConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The &7 after %tag% sets the colour back to grey, so the closing bracket does not take on the
     * tag's colour.
     */
    @ConfigAnnotation(path = "kill_tag_chat_prefix_format")
    public static String CHAT_PREFIX_FORMAT = "&7[%tag%&7]";

    @ConfigAnnotation(path = "kill_tag_unlocked_message")
    public static String UNLOCKED_MESSAGE = "&6&lKill Tag &8» &aYou unlocked the tag &f%tag%&a, equip it with &f/killtags&a.";

    @ConfigAnnotation(path = "kill_tag_menu_title")
    public static String MENU_TITLE = "&8Kill Tags";

    /**
     * Each entry holds three pipe-separated fields, the first a kill count. The defaults rise from
     * 10 to 1000 kills. In the last two entries the third field adds &l bold to the second, for
     * example &cWarlord becomes &c&lWarlord.
     */
    @ConfigAnnotation(path = "kill_tag_tiers")
    public static List<String> TIERS = Arrays.asList(
            "10|&aRookie|&aRookie",
            "50|&eSlayer|&eSlayer",
            "150|&6Hunter|&6Hunter",
            "500|&cWarlord|&c&lWarlord",
            "1000|&4Legend|&4&lLegend"
    );

    @ConfigAnnotation(path = "kill_tag_equipped_message")
    public static String EQUIPPED_MESSAGE = "&aYou equipped the tag &f%tag%&a.";

    @ConfigAnnotation(path = "kill_tag_unequipped_message")
    public static String UNEQUIPPED_MESSAGE = "&cYou removed your kill tag.";

    /**
     * Takes two numbers: %kills% for the tier requirement and %current% for the player's own
     * count.
     */
    @ConfigAnnotation(path = "kill_tag_locked_message")
    public static String LOCKED_MESSAGE = "&cYou need &f%kills% &ckills to unlock that tag, you have &f%current%&c.";

    @ConfigAnnotation(path = "kill_tag_unlocked_lore")
    public static List<String> UNLOCKED_LORE = Arrays.asList(
            "&7Preview: %display%",
            "&7Kills required: &f%kills%",
            "",
            "&eClick to equip!"
    );

    @ConfigAnnotation(path = "kill_tag_selected_lore")
    public static List<String> SELECTED_LORE = Arrays.asList(
            "&7Preview: %display%",
            "&7Kills required: &f%kills%",
            "",
            "&aEquipped &7- click to remove."
    );

    @ConfigAnnotation(path = "kill_tag_locked_lore")
    public static List<String> LOCKED_LORE = Arrays.asList(
            "&7Preview: %display%",
            "&7Kills required: &f%kills%",
            "&7Your kills: &f%current%",
            "",
            "&cLocked"
    );

    /**
     * Material name kept as a String, so it is not checked against Bukkit materials here.
     */
    @ConfigAnnotation(path = "kill_tag_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    public KillTagConfig(JavaPlugin plugin) {
        super(plugin, "kill-tag");
    }

}
