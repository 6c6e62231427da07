/*
 * Holds content-creator settings and messages as annotated public static fields with in-code
 * defaults, and passes the plugin and the name "content" to Config. The messages use %player%,
 * %type%, %kills%, %events% and %types% tokens. The list fields come from Arrays.asList, so they
 * are fixed-size: they can be replaced as a whole but not grown in place.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ContentConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "content_creator_tag")
    public static String CREATOR_TAG = "&d[CC]";

    /**
     * Each entry packs three pipe-separated parts. For example, youtube|&cYouTube|&c[YT] holds a
     * lowercase key, a coloured display name and a coloured short tag.
     */
    @ConfigAnnotation(path = "content_creator_types")
    public static List<String> TYPES = Arrays.asList("youtube|&cYouTube|&c[YT]", "twitch|&5Twitch|&5[TV]", "tiktok|&bTikTok|&b[TT]");

    @ConfigAnnotation(path = "content_creator_assigned_message")
    public static String ASSIGNED_MESSAGE = "&aAssigned &f%player% &aas &f%type%&a.";

    @ConfigAnnotation(path = "content_creator_assigned_target_message")
    public static String ASSIGNED_TARGET_MESSAGE = "&aYou are now a content creator (&f%type%&a).";

    @ConfigAnnotation(path = "content_creator_revoked_message")
    public static String REVOKED_MESSAGE = "&cRemoved the content creator status of &f%player%&c.";

    @ConfigAnnotation(path = "content_creator_not_a_creator_message")
    public static String NOT_A_CREATOR_MESSAGE = "&c%player% is not a content creator.";

    /**
     * %types% is plural here, unlike the %type% token used in the other messages.
     */
    @ConfigAnnotation(path = "content_creator_invalid_type_message")
    public static String INVALID_TYPE_MESSAGE = "&cInvalid type, valid types: &f%types%&c.";

    @ConfigAnnotation(path = "content_creator_player_not_found_message")
    public static String PLAYER_NOT_FOUND_MESSAGE = "&cThat player has never joined.";

    @ConfigAnnotation(path = "content_creator_list_header")
    public static String LIST_HEADER = "&6&lContent Creators";

    @ConfigAnnotation(path = "content_creator_list_line")
    public static String LIST_LINE = "&e%player% &7- %type% &7- kills: &f%kills% &7- events: &f%events%";

    @ConfigAnnotation(path = "content_creator_live_on_message")
    public static String LIVE_ON_MESSAGE = "&aYou are now marked as live.";

    @ConfigAnnotation(path = "content_creator_live_off_message")
    public static String LIVE_OFF_MESSAGE = "&cYou are no longer marked as live.";

    /**
     * Has four lines, each with its own token: %player% as a heading, then %type%, %kills% and
     * %events%.
     */
    @ConfigAnnotation(path = "content_creator_stats_message")
    public static List<String> STATS_MESSAGE = Arrays.asList(
            "&6&l%player%",
            "&7Type: %type%",
            "&7Kills while live: &f%kills%",
            "&7Events attended while live: &f%events%"
    );

    @ConfigAnnotation(path = "content_creator_live_broadcast")
    public static String LIVE_BROADCAST = "&d%player% &eis now live!";

    public ContentConfig(JavaPlugin plugin) {
        super(plugin, "content");
    }
}
