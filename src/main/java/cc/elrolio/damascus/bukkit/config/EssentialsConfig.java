/*
 * Declares the plugin's chat messages, multi-line text blocks and a few numeric and on/off
 * settings as public static fields. Each field gets its default when the class loads and carries a
 * ConfigAnnotation path that names its key. The constructor passes the plugin and the name
 * "essentials" to the Config base class; that is the only behaviour this class adds. The fields
 * are static and not final, so every reader sees the same current value and any code can replace
 * it. Message text keeps '&' colour codes and %name% placeholders as literal characters, and
 * nothing here substitutes or translates them.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds no methods of its own: all behaviour beyond the constructor comes from Config, and the
 * annotated static fields below are the data it works with. Field initializers run when the class
 * loads, so every default is in place before any instance exists.
 */
public class EssentialsConfig extends Config {

    /**
     * Master switch under the top-level key "enabled". It defaults to true, so it reads as on
     * until another value is assigned.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * The registration-failure messages in this group start with the red code &c and have no
     * placeholders. Once colour codes are applied, they can be sent as they are.
     */
    @ConfigAnnotation(path = "cobblestone_handler_registration_failed")
    public static String COBBLESTONE_HANDLER_REGISTRATION_FAILED = "&cThe CobblestoneHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "freeze_handler_registration_failed")
    public static String FREEZE_HANDLER_REGISTRATION_FAILED = "&cThe FreezeHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "timer_handler_registration_failed")
    public static String TIMER_HANDLER_REGISTRATION_FAILED = "&cThe TimerHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "timer_cache_handler_registration_failed")
    public static String TIMER_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe TimerCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "rank_handler_registration_failed")
    public static String RANK_HANDLER_REGISTRATION_FAILED = "&cThe RankHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "message_handler_registration_failed")
    public static String MESSAGE_HANDLER_REGISTRATION_FAILED = "&cThe MessageHandler has failed to register, please notify staff.";

    /**
     * The path string is separate from the field name. Renaming the field leaves its key exactly
     * as written in the annotation.
     */
    @ConfigAnnotation(path = "profile_handler_registration_failure")
    public static String PROFILE_HANDLER_REGISTRATION_FAILURE = "&cThe ProfileHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "profile_cache_handler_registration_failure")
    public static String PROFILE_CACHE_HANDLER_REGISTRATION_FAILURE = "&cThe ProfileCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "claim_team_service_registration_failed")
    public static String CLAIM_TEAM_SERVICE_REGISTRATION_FAILED = "&cThe ClaimTeamService has failed to load, please notify staff.";

    /**
     * Many messages repeat the same bold tag and separator at the start of the string. Because the
     * prefix lives inside each message, editing one of them leaves the others unchanged.
     */
    @ConfigAnnotation(path = "cobblestone_pickup_disabled")
    public static String COBBLESTONE_PICKUP_DISABLED = "&3&lArcadia &8\u239C &fYou have &cdisabled &fcobblestone pickup.";

    @ConfigAnnotation(path = "cobblestone_pickup_enabled")
    public static String COBBLESTONE_PICKUP_ENABLED = "&3&lArcadia &8\u239C &fYou have &aenabled &fcobblestone pickup.";

    @ConfigAnnotation(path = "repair_message")
    public static String REPAIR_MESSAGE = "&3&lArcadia &8\u239C &fYou have repaired the item in your hand to full durability.";

    @ConfigAnnotation(path = "inventory_clear_message")
    public static String INVENTORY_CLEAR_MESSAGE = "&3&lArcadia &8\u239C &fYou have &ccleared &fyour inventory.";

    /**
     * %player% stays in the text as a literal token. Nothing in this class replaces it, so if it
     * is sent unfilled the token shows verbatim.
     */
    @ConfigAnnotation(path = "target_inventory_cleared")
    public static String TARGET_INVENTORY_CLEARED = "&3&lArcadia &8\u239C &fYou have &ccleared &b%player%'s &finventory.";

    @ConfigAnnotation(path = "no_permission")
    public static String NO_PERMISSION = "&cNo permission.";

    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online.";

    /**
     * A plain label with no colour codes or placeholders, unlike the chat messages around it.
     */
    @ConfigAnnotation(path = "console_format")
    public static String CONSOLE_FORMAT = "CONSOLE";

    @ConfigAnnotation(path = "heal_message")
    public static String HEAL_MESSAGE = "&3&lArcadia &8\u239C &fYou have &ahealed &fyourself.";

    @ConfigAnnotation(path = "heal_others_message")
    public static String HEAL_OTHERS_MESSAGE = "&3&lArcadia &8\u239C &fYou have &ahealed &b%player%&f.";

    @ConfigAnnotation(path = "feed_message")
    public static String FEED_MESSAGE = "&3&lArcadia &8\u239C &fYou have fed yourself.";

    @ConfigAnnotation(path = "feed_others_message")
    public static String FEED_OTHERS_MESSAGE = "&3&lArcadia &8\u239C &fYou have fed &b%player%&f.";

    /**
     * Ends with &f and a space, so it reads as a prefix: any text appended after it comes after
     * the space in white. %target% here and %sender% in the next field each name the other party
     * of the exchange.
     */
    @ConfigAnnotation(path = "message_command_sender")
    public static String MESSAGE_COMMAND_SENDER = "&7(To &f%target%&7) &f";

    @ConfigAnnotation(path = "message_command_recipient")
    public static String MESSAGE_COMMAND_RECIPIENT = "&7(From &f%sender%&7) &f";

    @ConfigAnnotation(path = "no_message_sent")
    public static String NO_MESSAGE_SENT = "&cYou have not sent a message recently.";

    /**
     * %gamemode% appears in both game-mode messages. The _others version also takes %player%.
     */
    @ConfigAnnotation(path = "game_mode_changed")
    public static String GAME_MODE_CHANGED = "&eYou have changed your gamemode to &f%gamemode%&e.";

    @ConfigAnnotation(path = "game_mode_changed_others")
    public static String GAME_MODE_CHANGED_OTHERS = "&eYou have changed &f%player%'s &egamemode to &f%gamemode%&e.";

    @ConfigAnnotation(path = "invalid_game_mode")
    public static String INVALID_GAME_MODE = "&cYou have specified an incorrect gamemode, ex: survival, creative";

    /**
     * The four flight messages follow one pattern. The two ending in _others include %player%, and
     * the self versions have none; green &a marks enabling and red &c marks disabling.
     */
    @ConfigAnnotation(path = "flight_enabled")
    public static String FLIGHT_ENABLED = "&3&lArcadia &8\u239C &fYou have &aenabled &fflight.";

    @ConfigAnnotation(path = "flight_disabled")
    public static String FLIGHT_DISABLED = "&3&lArcadia &8\u239C &fYou have &cdisabled &fflight.";

    @ConfigAnnotation(path = "flight_enabled_others")
    public static String FLIGHT_ENABLED_OTHERS = "&3&lArcadia &8\u239C &fYou have &aenabled &fflight for &b%player%&f.";

    @ConfigAnnotation(path = "flight_disabled_others")
    public static String FLIGHT_DISABLED_OTHERS = "&3&lArcadia &8\u239C &fYou have &cdisabled &fflight for &b%player%&f.";

    /**
     * Arrays.asList returns a fixed-size list backed by its array: set works, but add or remove
     * throws UnsupportedOperationException. Code that needs to grow any Arrays.asList field in
     * this class must copy it first.
     */
    @ConfigAnnotation(path = "coordinates_message")
    public static List<String> COORDINATES_MESSAGE = Arrays.asList(
            "&8&m----------------------------------------",
            "&5&lCoords",
            "&dSpawn: &70,0 &7(Overworld)",
            "&dNether Spawn: &70,0 &7(Nether)",
            "&dEnd Portals: &71000,1000 &7(All four quads)",
            "&8&m----------------------------------------"
    );

    @ConfigAnnotation(path = "discord_message")
    public static String DISCORD_MESSAGE = "&bDiscord: &fhttps://discord.arcadia.example";

    @ConfigAnnotation(path = "safe_zone_only")
    public static String SAFE_ZONE_ONLY = "&cThis can only be done in a safe-zone!";

    @ConfigAnnotation(path = "kit_map_only")
    public static String KIT_MAP_ONLY = "&cThis can only be done on kitmap!";

    /**
     * Each entry is one string, kept in order. The &8&m entries are struck-through grey rules that
     * frame the three sections, and no entry holds a placeholder.
     */
    @ConfigAnnotation(path = "help_message")
    public static List<String> HELP_MESSAGE = Arrays.asList(
            "&8&m------------------------------------",
            "&3&lMap Information&7:",
            "&bCurrent Map&8 - &cMap 1",
            "&bMap Border&8 - &f2000",
            "&bMap Kit&8 - &f/mapkit",
            "&8&m------------------------------------",
            "&3&lUseful Commands&7:",
            "&b/coords - &fProvides the coordinates for KoTH Locations",
            "&b/discord - &fProvides the Discord Server Link",
            "&b/mapkit - &fProvides you with the Map Information on Enchant Limits and Potions",
            "&b/report <Player> <Reason> - &fA command to report rule-breakers",
            "&b/helpop <Message> - &fAlerts online Staff Members that you are in need of assistance",
            "&8&m------------------------------------",
            "&3&lOther infomation&7:",
            "&bWebsite&8 - &fwww.arcadia.example",
            "&bBuycraft&8 - &fstore.arcadia.example",
            "&bDiscord&8 - &fdiscord.arcadia.example",
            "&8&m------------------------------------"
    );
    
    @ConfigAnnotation(path = "map_kit_message")
    public static List<String> MAP_KIT_MESSAGE = Arrays.asList(
            "&8&m--------------------------------",
            "&bProtection &f1&b, Sharpness &f1",
            "&8&m--------------------------------"
    );
    
    /**
     * The seven schedule lists share one layout: a heading, empty-string entries as blank spacers,
     * a scheduled block and a recurring block. Friday and Saturday add scheduled entries, so they
     * hold 11 and 15 entries, while the other five hold 10.
     */
    @ConfigAnnotation(path = "monday_schedule_message")
    public static List<String> MONDAY_SCHEDULE_MESSAGE = Arrays.asList(
            "&7Here is the schedule for monday",
            "",
            "&3&lScheduled Events",
            "&3&l┃ &f3:00 PM EST: &bAirdrop All",
            "&3&l┃ &f4:00 PM EST: &bLootbox All",
            "",
            "&3&lRecurring Events",
            "&3&l┃ &fKOTH &b(/koth schedule)",
            "",
            "&aHere are all the events for this day"
    );

    @ConfigAnnotation(path = "tueday_schedule_message")
    public static List<String> TUESDAY_SCHEDULE_MESSAGE = Arrays.asList(
            "&7Here is the schedule for tuesday",
            "",
            "&3&lScheduled Events",
            "&3&l┃ &f3:00 PM EST: &bAirdrop All",
            "&3&l┃ &f4:00 PM EST: &bLootbox All",
            "",
            "&3&lRecurring Events",
            "&3&l┃ &fKOTH &b(/koth schedule)",
            "",
            "&aHere are all the events for this day"
    );

    @ConfigAnnotation(path = "wednesday_schedule_message")
    public static List<String> WEDNESDAY_SCHEDULE_MESSAGE = Arrays.asList(
            "&7Here is the schedule for wednesday",
            "",
            "&3&lScheduled Events",
            "&3&l┃ &f3:00 PM EST: &bAirdrop All",
            "&3&l┃ &f4:00 PM EST: &bLootbox All",
            "",
            "&3&lRecurring Events",
            "&3&l┃ &fKOTH &b(/koth schedule)",
            "",
            "&aHere are all the events for this day"
    );
    @ConfigAnnotation(path = "thursday_schedule_message")
    public static List<String> THURSDAY_SCHEDULE_MESSAGE = Arrays.asList(
            "&7Here is the schedule for thursday",
            "",
            "&3&lScheduled Events",
            "&3&l┃ &f3:00 PM EST: &bAirdrop All",
            "&3&l┃ &f4:00 PM EST: &bLootbox All",
            "",
            "&3&lRecurring Events",
            "&3&l┃ &fKOTH &c(/koth schedule)",
            "",
            "&aHere are all the events for this day"
    );
    
    @ConfigAnnotation(path = "friday_schedule_message")
    public static List<String> FRIDAY_SCHEDULE_MESSAGE = Arrays.asList(
            "&7Here is the schedule for friday",
            "",
            "&3&lScheduled Events",
            "&3&l┃ &f3:00 PM EST: &bAirdrop All",
            "&3&l┃ &f4:00 PM EST: &bLootbox All",
            "&3&l┃ &f5:00 PM EST: &bEOTW Starts",
            "",
            "&3&lRecurring Events",
            "&3&l┃ &fKOTH &b(/koth schedule)",
            "",
            "&aHere are all the events for this day"
    );
    
    @ConfigAnnotation(path = "saturday_schedule_message")
    public static List<String> SATURDAY_SCHEDULE_MESSAGE = Arrays.asList(
            "&7Here is the schedule for saturday",
            "",
            "&3&lScheduled Events",
            "&3&l┃ &f2:00 PM EST: &cSOTW (Server Opens)",
            "&3&l┃ &f2:30 PM EST: &bAirdrop All",
            "&3&l┃ &f3:00 PM EST: &bAirdrop All",
            "&3&l┃ &f4:30 PM EST: &cLootbox All",
            "&3&l┃ &f5:15 PM EST: &cSOTW Timer Ends",
            "&3&l┃ &f9:00 PM EST: &cFirst KOTH",
            "",
            "&3&lRecurring Events",
            "&3&l┃ &fKOTH &c(/koth schedule)",
            "",
            "&aHere are all the events for this day"
    );
    
    @ConfigAnnotation(path = "sunday_schedule_message")
    public static List<String> SUNDAY_SCHEDULE_MESSAGE = Arrays.asList(
            "&7Here is the schedule for sunday",
            "",
            "&3&lScheduled Events",
            "&3&l┃ &f3:00 PM EST: &bAirdrop All",
            "&3&l┃ &f4:00 PM EST: &cLootbox All",
            "",
            "&3&lRecurring Events",
            "&3&l┃ &fKOTH &c(/koth schedule)",
            "",
            "&aHere are all the events for this day"
    );

    @ConfigAnnotation(path = "invalid_held_item")
    public static String INVALID_HELD_ITEM = "&cYou are not holding a valid item!";

    /**
     * %name% sits between &r resets. Formatting inside the new name therefore neither inherits the
     * preceding colour nor carries into the trailing &f text.
     */
    @ConfigAnnotation(path = "item_renamed")
    public static String ITEM_RENAMED = "&3&lArcadia &8\u239C &fYou have renamed the item in your hand to &r%name%&r&f.";

    @ConfigAnnotation(path = "spawn_message")
    public static String SPAWN_MESSAGE = "&3&lArcadia &8\u239C &fYou have been teleported to &bspawn&f.";

    @ConfigAnnotation(path = "cannot_teleport_to_self")
    public static String CANNOT_TELEPORT_TO_SELF = "&cYou cannot teleport to yourself.";

    @ConfigAnnotation(path = "teleported_message")
    public static String TELEPORTED_MESSAGE = "&3&lArcadia &8\u239C &fYou have been teleported to %player%&f.";

    @ConfigAnnotation(path = "cannot_teleport_someone_to_self")
    public static String CANNOT_TELEPORT_SOMEONE_TO_SELF = "&cYou cannot teleport someone to themselves.";

    @ConfigAnnotation(path = "target_teleported")
    public static String TARGET_TELEPORTED = "&3&lArcadia &8\u239C &fYou have teleported %target% &fto %to%&f.";

    @ConfigAnnotation(path = "invalid_coordinate")
    public static String INVALID_COORDINATE = "&cOnly numbers can be entered as coordinates.";

    @ConfigAnnotation(path = "invalid_world")
    public static String INVALID_WORLD = "&cThe world you specified is invalid.";

    /**
     * Takes four placeholders: %player%, plus %x%, %y% and %z% for the position. Each one is left
     * for the caller to fill.
     */
    @ConfigAnnotation(path = "teleported_to_position")
    public static String TELEPORTED_TO_POSITION = "&3&lArcadia &8\u239C &fYou have teleported %player% &fto &b%x%, %y%, %z% &f.";

    @ConfigAnnotation(path = "teleported_player_to_you")
    public static String TELEPORTED_PLAYER_TO_YOU = "&3&lArcadia &8\u239C &fYou have teleported %player% &fto you.";

    /**
     * The two not-found messages for random teleport use red &c and no placeholders. The success
     * message below takes %player%.
     */
    @ConfigAnnotation(path = "not_enough_players_for_random_teleport")
    public static String NOT_ENOUGH_PLAYERS_FOR_RANDOM_TELEPORT = "&cThere is not enough players to teleport to.";

    @ConfigAnnotation(path = "teleported_to_player")
    public static String TELEPORTED_TO_PLAYER = "&3&lArcadia &8\u239C &fYou have been teleported to %player%&f.";
    
    @ConfigAnnotation(path = "random_teleport_not_found")
    public static String RANDOM_TELEPORT_NOT_FOUND = "&cNo player could not be located.";
    
    @ConfigAnnotation(path = "random_teleport_message")
    public static String RANDOM_TELEPORT_MESSAGE = "&3&lArcadia &8\u239C &fYou have been randomly teleported to %player%&f.";
    
    @ConfigAnnotation(path = "logout_timer_not_found")
    public static String LOGOUT_TIMER_NOT_FOUND = "&cThe logout timer could not be found, please notify staff.";
    
    @ConfigAnnotation(path = "cannot_logout_in_combat")
    public static String CANNOT_LOGOUT_IN_COMBAT = "&cYou cannot logout in combat.";
    
    @ConfigAnnotation(path = "store_message")
    public static String STORE_MESSAGE = "https://store.arcadia.example/";
    
    @ConfigAnnotation(path = "profile_not_found")
    public static String PROFILE_NOT_FOUND = "&cThat players profile could not be found.";
    
    /**
     * Holds ten tokens: %player% and nine ore counts, and each one left unreplaced appears
     * verbatim. The single-space entry serves as a blank spacer, the same way the empty strings do
     * in the schedule lists.
     */
    @ConfigAnnotation(path = "ores_message")
    public static List<String> ORES_MESSAGE = Arrays.asList(
            "&8&m--------------------------------",
            "&b&lOre Statistics",
            "&bPlayer: &f%player%",
            " ",
            "&9Emerald Mined: &f%emeralds%",
            "&9Diamonds Mined: &f%diamonds%",
            "&9Gold Mined: &f%gold%",
            "&9Redstone Mined: &f%redstone%",
            "&9Lapis Mined: &f%lapis%",
            "&9Iron Mined: &f%iron%",
            "&9Coal Mined: &f%coal%",
            "&9Quartz Mined: &f%quartz%",
            "&9Glowstone Mined: &f%glowstone%",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "ping_message")
    public static String PING_MESSAGE = "&3&lArcadia &8\u239C &fYour ping is %ping%.";

    @ConfigAnnotation(path = "ping_message_others")
    public static String PING_MESSAGE_OTHERS = "&3&lArcadia &8\u239C &b%player%'s &fping is %ping%";

    @ConfigAnnotation(path = "no_safe_top_location")
    public static String NO_SAFE_TOP_LOCATION = "&cNo safe location above could be found.";
    
    @ConfigAnnotation(path = "top_message")
    public static String TOP_MESSAGE = "&3&lArcadia &8\u239C &fYou have been teleported to the top.";

    @ConfigAnnotation(path = "teleport_all_message")
    public static String TELEPORT_ALL_MESSAGE = "&3&lArcadia &8\u239C &fYou have teleported all online players to you.";

    @ConfigAnnotation(path = "more_message")
    public static String MORE_MESSAGE = "&3&lArcadia &8\u239C &fYou have set the item in your hand to its max stack size.";

    /**
     * The flag and the text list share the first_join_message prefix through their dotted paths.
     * %factionSize% and %allySize% in the text are tokens this class does not fill.
     */
    @ConfigAnnotation(path = "first_join_message.enabled")
    public static boolean FIRST_JOIN_MESSAGE_ENABLED = true;

    @ConfigAnnotation(path = "first_join_message.text")
    public static List<String> FIRST_JOIN_MESSAGE_TEXT = Arrays.asList(
            "&8&m--------------------------------------",
            "&bWelcome To &3&lArcadia &c[Map 1]",
            " * &bFaction Size: &7%factionSize%",
            " * &bAlly Size: &7%allySize%",
            " * &bMap Kit: &7Protection 1 Sharpness 1",
            " * &bDiscord: &7https://discord.arcadia.example",
            " * &bStore: &7https://store.arcadia.example",
            " * &bWebsite: &7https://arcadia.example",
            "&8&m--------------------------------------"
    );
    
    /**
     * An int setting that defaults to 3. Nothing in this class gives it a range or checks it.
     */
    @ConfigAnnotation(path = "armor_durability_fix_chance_seed")
    public static int ARMOR_DURABILITY_FIX_CHANCE_SEED = 3;

    @ConfigAnnotation(path = "cannot_bed_bomb_near_portal")
    public static String CANNOT_BED_BOMB_NEAR_PORTAL = "&cYou may not bedbomb near a portal";

    /**
     * One switch plus three double multipliers: one for level one, one for level two and one
     * shared by every other level. The defaults are 0.45, 0.4 and 0.3, and all four keys sit under
     * the strength_fix prefix.
     */
    @ConfigAnnotation(path = "strength_fix.enabled")
    public static boolean STRENGTH_FIX_ENABLED = true;

    @ConfigAnnotation(path = "strength_fix.level_one_multiplier")
    public static double STRENGTH_FIX_LEVEL_ONE_MULTIPLIER = 0.45;

    @ConfigAnnotation(path = "strength_fix.level_two_multiplier")
    public static double STRENGTH_FIX_LEVEL_TWO_MULTIPLIER = 0.4;

    @ConfigAnnotation(path = "strength_fix.other_levels_multiplier")
    public static double STRENGTH_FIX_OTHER_LEVELS_MULTIPLIER = 0.3;

    /**
     * Both multipliers are ints, so these fields cannot hold a fractional value. The default is 2
     * for both smelting and brewing.
     */
    @ConfigAnnotation(path = "prepare_times.smelting_multiplier")
    public static int PREPARE_TIMES_SMELTING_MULTIPLIER = 2;

    @ConfigAnnotation(path = "prepare_times.brewing_multiplier")
    public static int PREPARE_TIMES_BREWING_MULTIPLIER = 2;

    @ConfigAnnotation(path = "books_disabled")
    public static String BOOKS_DISABLED = "&cThese have been disabled!";

    @ConfigAnnotation(path = "cannot_put_boat_in_fence_gate")
    public static String CANNOT_PUT_BOAT_IN_FENCE_GATE = "&cYou can't move your boat into a fence gate.";

    @ConfigAnnotation(path = "fireworks_disabled")
    public static String FIREWORKS_DISABLED = "&cFireworks have been disabled.";

    @ConfigAnnotation(path = "messages_reloaded")
    public static String MESSAGES_RELOADED = "&3&lArcadia &8\u239C &fYou have &breloaded &fall &bDamascus &fmessages.";

    /**
     * Starts with %player% rather than the shared bold tag, and %health% is a second token. This
     * class fills neither.
     */
    @ConfigAnnotation(path = "uhc_damage_health_message")
    public static String UHC_DAMAGE_HEALTH_MESSAGE = "%player% &eis now at &c%health%&e.";

    /**
     * A material name held as plain text. This class does not check it against any item type, so a
     * misspelt value only shows up wherever it is converted.
     */
    @ConfigAnnotation(path = "uhc_recipe_disabled.type")
    public static String UHC_RECIPE_DISABLED_TYPE = "RED_WOOL";

    @ConfigAnnotation(path = "uhc_recipe_disabled.name")
    public static String UHC_RECIPE_DISABLED_NAME = "&cThis recipe is disabled.";

    /**
     * Collections.singletonList is immutable, so even set throws, unlike the Arrays.asList lists.
     * The only way to change it is to replace the whole field.
     */
    @ConfigAnnotation(path = "uhc_recipe_disabled.lore")
    public static List<String> UHC_RECIPE_DISABLED_LORE = Collections.singletonList("&eUse gold nuggets instead of ingots.");

    @ConfigAnnotation(path = "invalid_enchant")
    public static String INVALID_ENCHANT = "&cThat enchant does not exist!";

    @ConfigAnnotation(path = "enchant_not_supported")
    public static String ENCHANT_NOT_SUPPORTED = "&cThat enchant is not supported on this version!";

    @ConfigAnnotation(path = "invalid_level")
    public static String INVALID_LEVEL = "&cInvalid enchant level! ex: 1";

    @ConfigAnnotation(path = "item_enchanted")
    public static String ITEM_ENCHANTED = "&3&lArcadia &8\u239C &fYou have enchanted the item you are holding";

    @ConfigAnnotation(path = "world_not_found")
    public static String WORLD_NOT_FOUND = "&cThat world does not exist!";

    /**
     * %world% and %environment% are tokens, with the environment shown in yellow brackets after
     * the world name.
     */
    @ConfigAnnotation(path = "teleported_to_world")
    public static String TELEPORTED_TO_WORLD = "&7Switched world to %world% &e[%environment%]&7.";

    /**
     * A one-entry list made by Arrays.asList, so it has the same fixed-size rules as the longer
     * lists.
     */
    @ConfigAnnotation(path = "panic.message")
    public static List<String> PANIC_MESSAGE = Arrays.asList(
            "[Panic] &c%player% has used the panic command&7."
    );

    /**
     * The cooldown is stored as a string such as "5m", not as a number, and this class does not
     * parse it. %remaining% in the next message is a token for the caller to fill.
     */
    @ConfigAnnotation(path = "panic.cooldown")
    public static String PANIC_COOLDOWN = "5m";

    @ConfigAnnotation(path = "panic.cooldown_message")
    public static String PANIC_COOLDOWN_MESSAGE = "&cYou cannot use /panic for %remaining%!";

    /**
     * The switch and the list share the kill_commands prefix. Each list entry is stored as one
     * string that contains the %player% token.
     */
    @ConfigAnnotation(path = "kill_commands.enabled")
    public static boolean KILL_COMMANDS_ENABLED = true;

    @ConfigAnnotation(path = "kill_commands.list")
    public static List<String> KILL_COMMANDS_LIST = Arrays.asList(
            "rawcast %player% has killed a player!"
    );

    /**
     * Passes the plugin and the fixed name "essentials" to Config. The fields are static, so a
     * second instance does not get a second set of values: every instance reads and writes the
     * same fields.
     */
    public EssentialsConfig(final JavaPlugin plugin) {
        super(plugin, "essentials");
    }

}
