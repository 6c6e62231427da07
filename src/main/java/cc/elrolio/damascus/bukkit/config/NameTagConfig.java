/*
 * Supplies the colour-code prefixes and tag formats for player name tags as static fields with
 * defaults, bound to keys under the name "name-tag".
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

public class NameTagConfig extends Config {

    public NameTagConfig(JavaPlugin plugin) {
        super(plugin, "name-tag");
    }

    /**
     * Each colour value is only an & code. Archer_mark and default both start as &e, and
     * focused_team and allied_team both start as &3, so by default each pair looks the same.
     */
    @ConfigAnnotation(path = "name_tag_colors.archer_mark")
    public static String NAME_TAG_COLORS_ARCHER_MARK = "&e";

    @ConfigAnnotation(path = "name_tag_colors.focused_player")
    public static String NAME_TAG_COLORS_FOCUSED_PLAYER = "&d";

    @ConfigAnnotation(path = "name_tag_colors.focused_team")
    public static String NAME_TAG_COLORS_FOCUSED_TEAM = "&3";

    @ConfigAnnotation(path = "name_tag_colors.team_mate")
    public static String NAME_TAG_COLORS_TEAM_MATE = "&2";

    @ConfigAnnotation(path = "name_tag_colors.default")
    public static String NAME_TAG_COLORS_DEFAULT = "&e";

    @ConfigAnnotation(path = "name_tag_colors.allied_team")
    public static String NAME_TAG_COLORS_ALLIED_TEAM = "&3";

    /**
     * Takes the %faction% and %dtr% placeholders inside a coloured bracket pair.
     */
    @ConfigAnnotation(path = "lunar_nametag.format")
    public static String LUNAR_NAMETAG_FORMAT = "&6[&e%faction% &7┃ %dtr%&6]";

    @ConfigAnnotation(path = "lunar_nametag.staff_mode")
    public static String LUNAR_NAMETAG_STAFF_MODE = "&7[Mod Mode]";

}
