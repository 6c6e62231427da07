/*
 * Supplies the scoreboard's title settings, per-line enable flags, and line templates for stats,
 * timers, events and staff views as annotated public static fields. Every field is static and
 * reassignable, so all instances and readers share one value. Most text fields are format strings
 * whose %...% tokens stay literal until replaced. The list fields hold several board lines each.
 * The constructor only passes the plugin and the name "scoreboard" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ScoreboardConfig extends Config {

    @ConfigAnnotation(path = "scoreboard_title")
    public static String SCOREBOARD_TITLE = "&3&lAurora &8⎜ &fKitmap";

    /**
     * The doubled backslash puts one literal backslash into the value, so Java does not read this
     * as a unicode escape.
     */
    @ConfigAnnotation(path = "scoreboard_title_texture")
    public static String SCOREBOARD_TITLE_TEXTURE = "\\u+E021";

    /**
     * Switch for the animated title group. Its static, fade and blink settings sit under
     * scoreboard_title_animated sub-paths.
     */
    @ConfigAnnotation(path = "scoreboard_title_animated.enabled")
    public static boolean SCOREBOARD_TITLE_ANIMATED_ENABLED = true;

    /**
     * The static text carries its own colour codes. The fade and blink texts hold only the bare
     * word and take their colours from the separate first_color and second_color prefixes.
     */
    @ConfigAnnotation(path = "scoreboard_title_animated.static.text")
    public static String SCOREBOARD_TITLE_ANIMATED_STATIC_TEXT = "&b&lKitmap";

    @ConfigAnnotation(path = "scoreboard_title_animated.static.delay")
    public static int SCOREBOARD_TITLE_ANIMATED_STATIC_DELAY = 10;

    @ConfigAnnotation(path = "scoreboard_title_animated.fade.text")
    public static String SCOREBOARD_TITLE_ANIMATED_FADE_TEXT = "Kitmap";

    @ConfigAnnotation(path = "scoreboard_title_animated.fade.first_color")
    public static String SCOREBOARD_TITLE_ANIMATED_FADE_FIRST_COLOR = "&3&l";

    @ConfigAnnotation(path = "scoreboard_title_animated.fade.second_color")
    public static String SCOREBOARD_TITLE_ANIMATED_FADE_SECOND_COLOR = "&b&l";

    @ConfigAnnotation(path = "scoreboard_title_animated.blink.text")
    public static String SCOREBOARD_TITLE_ANIMATED_BLINK_TEXT = "Kitmap";

    @ConfigAnnotation(path = "scoreboard_title_animated.blink.first_color")
    public static String SCOREBOARD_TITLE_ANIMATED_BLINK_FIRST_COLOR = "&3&l";

    @ConfigAnnotation(path = "scoreboard_title_animated.blink.second_color")
    public static String SCOREBOARD_TITLE_ANIMATED_BLINK_SECOND_COLOR = "&b&l";

    /**
     * Only blink has a repeat count (3) and a delay (2); the fade group defines neither here.
     */
    @ConfigAnnotation(path = "scoreboard_title_animated.blink.times")
    public static int SCOREBOARD_TITLE_ANIMATED_BLINK_TIMES = 3;

    @ConfigAnnotation(path = "scoreboard_title_animated.blink.delay")
    public static int SCOREBOARD_TITLE_ANIMATED_BLINK_DELAY = 2;

    @ConfigAnnotation(path = "scoreboard_separator")
    public static String SCOREBOARD_SEPARATOR = "&7&m--------------------";

    /**
     * Kills, deaths and balance each pair an enabled flag with a %amount% text, so each line has
     * its own switch.
     */
    @ConfigAnnotation(path = "scoreboard_stats.kills.enabled")
    public static boolean SCOREBOARD_STATS_KILLS_ENABLED = true;

    @ConfigAnnotation(path = "scoreboard_stats.kills.text")
    public static String SCOREBOARD_STATS_KILLS_TEXT = "&4&lKills: &c%amount%";

    @ConfigAnnotation(path = "scoreboard_stats.deaths.enabled")
    public static boolean SCOREBOARD_STATS_DEATHS_ENABLED = true;

    @ConfigAnnotation(path = "scoreboard_stats.deaths.text")
    public static String SCOREBOARD_STATS_DEATHS_TEXT = "&4&lDeaths: &c%amount%";

    @ConfigAnnotation(path = "scoreboard_stats.balance.enabled")
    public static boolean SCOREBOARD_STATS_BALANCE_ENABLED = true;

    @ConfigAnnotation(path = "scoreboard_stats.balance.text")
    public static String SCOREBOARD_STATS_BALANCE_TEXT = "&4&lBalance: &c%amount%";

    /**
     * Fills %class%, while the bard energy line is a separate field that uses %energy%.
     */
    @ConfigAnnotation(path = "pvp_class.text")
    public static String PVP_CLASS = "&b&lActive Class&8: &f%class%";

    @ConfigAnnotation(path = "pvp_class.bard_energy")
    public static String PVP_CLASS_BARD_ENERGY = "&a&lBard Energy&8: &f%energy%";

    @ConfigAnnotation(path = "scoreboard_claim.enabled")
    public static boolean SCOREBOARD_CLAIM_ENABLED = true;

    @ConfigAnnotation(path = "scoreboard_claim.text")
    public static String SCOREBOARD_CLAIM_TEXT = "&4&lClaim: &c%team%";

    @ConfigAnnotation(path = "scoreboard_footer.enabled")
    public static boolean SCOREBOARD_FOOTER_ENABLED = true;

    @ConfigAnnotation(path = "scoreboard_footer.text")
    public static String SCOREBOARD_FOOTER_TEXT = "&7&oaurora.example";

    /**
     * Uses %duration%, while CUSTOM_TIMER_FORMAT below uses %time%, so one token replacement
     * cannot fill both.
     */
    @ConfigAnnotation(path = "scoreboard_timer_format")
    public static String SCOREBOARD_TIMER_FORMAT = "%timer%&8: &f%duration%";

    /**
     * Both lines take %ends%. The pvp_enabled variant adds &m strikethrough codes that
     * pvp_disabled lacks, so the same time reads differently depending on the variant.
     */
    @ConfigAnnotation(path = "sotw.pvp_enabled")
    public static String SOTW_PVP_ENABLED = "&a&l&mSOTW &a&mends in &l%ends%";

    @ConfigAnnotation(path = "sotw.pvp_disabled")
    public static String SOTW_PVP_DISABLED = "&a&lSOTW &aends in &l%ends%";

    @ConfigAnnotation(path = "custom_timer_format")
    public static String CUSTOM_TIMER_FORMAT = "%timer%&8: &c%time%";

    @ConfigAnnotation(path = "archer_effect_cooldown_format")
    public static String ARCHER_EFFECT_COOLDOWN_FORMAT = "&a&lArcher Effect&8: &c%duration%";

    @ConfigAnnotation(path = "bard_effect_cooldown_format")
    public static String BARD_EFFECT_COOLDOWN_FORMAT = "&a&lBard Effect&8: &c%duration%";

    @ConfigAnnotation(path = "rogue_effect_cooldown_format")
    public static String ROGUE_EFFECT_COOLDOWN_FORMAT = "&a&lRogue Effect&8: &c%duration%";

    /**
     * Of the class cooldown lines, only back stab has an enabled flag; the three effect formats
     * above have none.
     */
    @ConfigAnnotation(path = "rogue_back_stab_cooldown.enabled")
    public static boolean ROGUE_BACK_STAB_COOLDOWN_ENABLED = true;

    @ConfigAnnotation(path = "rogue_back_stab_cooldown.format")
    public static String ROGUE_BACK_STAB_COOLDOWN_FORMAT = "&c&lBack Stab&8: &c%duration%";

    /**
     * Five lines: a single-space spacer, a heading and three detail rows. Kill-the-king lines
     * below follow the same shape, and both are fixed-size lists.
     */
    @ConfigAnnotation(path = "staff_mode_lines")
    public static List<String> STAFF_MODE_LINES = Arrays.asList(
            " ",
            "&3&lStaff Mode",
            " &7» &bOnline Players&7: &f%count%",
            " &7» &bVanished&7: %vanished%",
            " &7» &bTPS&7: &r%tps%"
    );

    @ConfigAnnotation(path = "kill_the_king_lines")
    public static List<String> KILL_THE_KING_LINES = Arrays.asList(
            " ",
            "&3&lKill The King",
            " &7» &bKing&7: &f%king%",
            " &7» &bHealth&7: &c♥%health%",
            " &7» &bLocation&7: &r%x%, %z%"
    );

    /**
     * KOTH and citadel formats take the same %name% and %remaining% tokens and differ only in
     * their colour code.
     */
    @ConfigAnnotation(path = "koth_format")
    public static String KOTH_FORMAT = "&9&l%name%&8: &c%remaining%";

    @ConfigAnnotation(path = "citadel_format")
    public static String CITADEL_FORMAT = "&5&l%name%&8: &c%remaining%";

    @ConfigAnnotation(path = "auto_reboot_format")
    public static String AUTO_REBOOT_FORMAT = "&4&lRebooting: %remaining%";

    /**
     * Both formats use %time%, one for the countdown before the start and one after it has
     * started.
     */
    @ConfigAnnotation(path = "eotw_starts_format")
    public static String EOTW_STARTS_FORMAT = "&c&lEOTW &cstarts in %time%";

    @ConfigAnnotation(path = "eotw_started_format")
    public static String EOTW_STARTED_FORMAT = "&4&lEOTW: &c%time%";

    /**
     * Only forwards the plugin and "scoreboard" to Config.
     */
    public ScoreboardConfig(JavaPlugin plugin) {
        super(plugin, "scoreboard");
    }
}
