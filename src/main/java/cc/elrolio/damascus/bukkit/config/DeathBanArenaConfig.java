/*
 * Declares the defaults for an arena meant for death-banned players. It covers the arena and exit
 * world names, kills needed to revive, a cooldown between lives, a kit name with a fallback kit, a
 * revival sign line, a command whitelist, scoreboard lines and player messages. Dotted paths such
 * as fallback_kit.contents and messages.entered group related keys under one prefix. Values are
 * public static fields shared by all readers, and the constructor passes the plugin and the name
 * deathban-arena up to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class DeathBanArenaConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * World names are plain strings, so nothing here checks that a world with that name exists.
     */
    @ConfigAnnotation(path = "world")
    public static String WORLD = "Deathban";

    @ConfigAnnotation(path = "exit_world")
    public static String EXIT_WORLD = "world";

    @ConfigAnnotation(path = "kills_to_revive")
    public static int KILLS_TO_REVIVE = 5;

    /**
     * 180 seconds is three minutes between uses of a life.
     */
    @ConfigAnnotation(path = "life_cooldown_seconds")
    public static long LIFE_COOLDOWN_SECONDS = 180L;

    @ConfigAnnotation(path = "kit_name")
    public static String KIT_NAME = "";

    /**
     * Entries take the form NAME:amount, as in COOKED_BEEF:64, where the stack size follows the
     * colon.
     */
    @ConfigAnnotation(path = "fallback_kit.contents")
    public static List<String> KIT_CONTENTS = Arrays.asList(
            "DIAMOND_SWORD:1",
            "COOKED_BEEF:64",
            "MUSHROOM_STEW:32"
    );

    /**
     * Four armour pieces, listed from boots up to the helmet.
     */
    @ConfigAnnotation(path = "fallback_kit.armor")
    public static List<String> KIT_ARMOR = Arrays.asList(
            "DIAMOND_BOOTS",
            "DIAMOND_LEGGINGS",
            "DIAMOND_CHESTPLATE",
            "DIAMOND_HELMET"
    );

    @ConfigAnnotation(path = "revival_sign_line")
    public static String REVIVAL_SIGN_LINE = "- Respawn -";

    /**
     * Thirteen command names written without a leading slash. The list has a fixed size, so add
     * and remove throw.
     */
    @ConfigAnnotation(path = "allowed_commands")
    public static List<String> ALLOWED_COMMANDS = Arrays.asList("deathbanarena", "dba", "request", "report", "helpop", "hub", "msg", "r", "reply", "message", "m", "w", "tell");

    @ConfigAnnotation(path = "scoreboard.enabled")
    public static boolean SCOREBOARD_ENABLED = true;

    /**
     * Four lines sharing %kills%, %required%, %remaining% and %cooldown% with the status message
     * below.
     */
    @ConfigAnnotation(path = "scoreboard.lines")
    public static List<String> SCOREBOARD_LINES = Arrays.asList(
            "&c&lDeathban Arena",
            "&fKills: &c%kills%/%required%",
            "&fDeathban: &c%remaining%",
            "&fLife cooldown: &c%cooldown%"
    );

    @ConfigAnnotation(path = "messages.entered")
    public static String ENTERED = "&cYou are deathbanned. Get %required% kills to revive, or use /deathbanarena revive to spend a life.";

    @ConfigAnnotation(path = "messages.progress")
    public static String PROGRESS = "&aArena kills: &f%kills%/%required%&a.";

    @ConfigAnnotation(path = "messages.revived")
    public static String REVIVED = "&aYou have been revived and returned to spawn.";

    @ConfigAnnotation(path = "messages.cooldown")
    public static String COOLDOWN = "&cYou can use a life in %cooldown%.";

    @ConfigAnnotation(path = "messages.no_lives")
    public static String NO_LIVES = "&cYou need a life to revive. Keep fighting or wait for your deathban to expire.";

    @ConfigAnnotation(path = "messages.not_in_arena")
    public static String NOT_IN_ARENA = "&cYou are not in the Deathban Arena.";

    @ConfigAnnotation(path = "messages.unavailable")
    public static String UNAVAILABLE = "&cThe arena could not complete that action. Please try again.";

    @ConfigAnnotation(path = "messages.restricted")
    public static String RESTRICTED = "&cYou cannot do that in the Deathban Arena.";

    @ConfigAnnotation(path = "messages.status")
    public static String STATUS = "&cDeathban: &f%remaining% &7| &cKills: &f%kills%/%required% &7| &cLife cooldown: &f%cooldown%";

    public DeathBanArenaConfig(final JavaPlugin plugin) {
        super(plugin, "deathban-arena");
    }

}
