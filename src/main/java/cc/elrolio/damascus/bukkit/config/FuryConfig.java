/*
 * Holds the settings for the Fury zone-control event: start and end broadcasts, periodic
 * standings, zone capture and loss notices, timing and scoring numbers, reward commands,
 * status-board lines, and replies to zone and score commands. Each public static field takes its
 * starting value from its initializer and its path from ConfigAnnotation. Because the fields are
 * static, the values belong to the class, so a second FuryConfig shares them rather than holding
 * its own copy. The constructor passes the plugin and the name "fury" to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class FuryConfig extends Config {
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The multi-line messages are lists whose first and last entries are empty strings, which
     * frame the text with blank lines. Arrays.asList keeps these lists fixed in size.
     */
    @ConfigAnnotation(path = "fury_start_message")
    public static List<String> START_MESSAGE = Arrays.asList(
            "",
            "&6[Fury] &eFury has started! Hold as many zones as you can for &f%duration%&e.",
            ""
    );

    @ConfigAnnotation(path = "fury_end_message")
    public static List<String> END_MESSAGE = Arrays.asList(
            "",
            "&6[Fury] &e%winner_faction% &6has won Fury with &e%score% &6points!",
            ""
    );

    @ConfigAnnotation(path = "fury_end_no_winner_message")
    public static String END_NO_WINNER_MESSAGE = "&6[Fury] &eFury has ended without a winner.";

    @ConfigAnnotation(path = "fury_stopped_message")
    public static String STOPPED_MESSAGE = "&6[Fury] &eFury has been stopped.";

    @ConfigAnnotation(path = "fury_score_update_message")
    public static String SCORE_UPDATE_MESSAGE = "&6[Fury] &e%rank%. &f%faction% &7- &e%score% points";

    @ConfigAnnotation(path = "fury_score_update_header")
    public static String SCORE_UPDATE_HEADER = "&6[Fury] &eCurrent standings:";

    /**
     * The interval and duration are long, while the point, radius and top-count settings are int.
     * The value 60 here means one standings update per minute.
     */
    @ConfigAnnotation(path = "fury_score_update_interval_seconds")
    public static long SCORE_UPDATE_INTERVAL_SECONDS = 60;

    @ConfigAnnotation(path = "fury_score_update_top")
    public static int SCORE_UPDATE_TOP = 3;

    @ConfigAnnotation(path = "fury_cap_zone_captured_message")
    public static String CAP_ZONE_CAPTURED_MESSAGE = "&6[Fury] &e%faction% &6has captured the zone &e%zone%&6!";

    @ConfigAnnotation(path = "fury_cap_zone_lost_message")
    public static String CAP_ZONE_LOST_MESSAGE = "&6[Fury] &e%faction% &6has lost control of the zone &e%zone%&6!";

    /**
     * 1800 seconds is 30 minutes.
     */
    @ConfigAnnotation(path = "fury_duration_seconds")
    public static long DURATION_SECONDS = 1800;

    @ConfigAnnotation(path = "fury_points_per_tick_per_zone")
    public static int POINTS_PER_TICK_PER_ZONE = 1;

    @ConfigAnnotation(path = "fury_cap_radius")
    public static int CAP_RADIUS = 5;

    /**
     * Starts as an empty, mutable ArrayList, so by default there are no reward commands. Unlike
     * the Arrays.asList defaults, it accepts add and remove.
     */
    @ConfigAnnotation(path = "fury_reward_commands")
    public static List<String> REWARD_COMMANDS = new ArrayList<>();

    /**
     * The countdown marks are strings rather than numbers, so any reader must parse them. The
     * values 600, 300 and 120 are ten, five and two minutes before the end.
     */
    @ConfigAnnotation(path = "fury_announce_remaining_seconds")
    public static List<String> ANNOUNCE_REMAINING_SECONDS = Arrays.asList("600", "300", "120", "60", "30", "10");

    @ConfigAnnotation(path = "fury_announce_remaining_message")
    public static String ANNOUNCE_REMAINING_MESSAGE = "&6[Fury] &eFury ends in &f%time%&e.";

    @ConfigAnnotation(path = "fury_status_header")
    public static String STATUS_HEADER = "&6&lFury";

    @ConfigAnnotation(path = "fury_status_line")
    public static String STATUS_LINE = "&e%rank%. &f%faction% &7- &e%score%";

    @ConfigAnnotation(path = "fury_status_inactive")
    public static String STATUS_INACTIVE = "&cFury is not active.";

    @ConfigAnnotation(path = "fury_status_remaining")
    public static String STATUS_REMAINING = "&7Time remaining: &f%time%";

    @ConfigAnnotation(path = "fury_zone_created_message")
    public static String ZONE_CREATED = "&aThe fury zone &f%zone% &ahas been created at your location.";

    @ConfigAnnotation(path = "fury_zone_exists_message")
    public static String ZONE_EXISTS = "&cA fury zone with that name already exists.";

    @ConfigAnnotation(path = "fury_zone_deleted_message")
    public static String ZONE_DELETED = "&aThe fury zone &f%zone% &ahas been deleted.";

    @ConfigAnnotation(path = "fury_zone_not_found_message")
    public static String ZONE_NOT_FOUND = "&cNo fury zone with that name could be found.";

    @ConfigAnnotation(path = "fury_already_active_message")
    public static String ALREADY_ACTIVE = "&cFury is already active.";

    @ConfigAnnotation(path = "fury_no_zones_message")
    public static String NO_ZONES = "&cYou must create at least one zone first.";

    @ConfigAnnotation(path = "fury_not_active_message")
    public static String NOT_ACTIVE = "&cFury is not active.";

    @ConfigAnnotation(path = "fury_team_not_found_message")
    public static String TEAM_NOT_FOUND = "&cThat team could not be found.";

    @ConfigAnnotation(path = "fury_score_set_message")
    public static String SCORE_SET = "&aThe score of &f%faction% &ahas been set to &f%score%&a.";

    @ConfigAnnotation(path = "fury_invalid_score_message")
    public static String INVALID_SCORE = "&cThe score must be 0 or more.";

    /**
     * The sound is stored as text in the form of a Bukkit Sound constant name, not as the enum
     * value itself.
     */
    @ConfigAnnotation(path = "fury_capture_sound")
    public static String CAPTURE_SOUND = "ENTITY_PLAYER_LEVELUP";

    public FuryConfig(JavaPlugin plugin) {
        super(plugin, "fury");
    }
}
