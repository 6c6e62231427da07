/*
 * Holds the mini-game settings as public static fields on a Config subclass, each tagged with a
 * ConfigAnnotation path key and given a default by its initializer. The constructor passes the
 * plugin and the name "mini-game" to the superclass, and that is the class's only behaviour; every
 * other member is data. The fields are static and non-final, so all instances and callers share
 * one copy of each value, and an assignment anywhere is seen everywhere. The fields cover global
 * limits, chat and menu text with %token% placeholders, per-game tuning and loadouts, and a name,
 * enabled flag and icon for each of eleven game types.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Declares no methods of its own. Code can read a field as MiniGameConfig.MAX_PLAYERS without an
 * instance; the instance exists to call the superclass constructor.
 */
public class MiniGameConfig extends Config {

	/**
	 * Global switch, kept separate from the per-type *_ENABLED flags near the end. Nothing in this
	 * class combines them, so a per-type flag being true says nothing about this one.
	 */
	@ConfigAnnotation(path = "enabled") public static boolean ENABLED = true;

	/**
	 * Text defaults here and below keep the & colour-code form as literal characters: "&8" is
	 * stored as two characters and is not translated in this class.
	 */
	@ConfigAnnotation(path = "minigame_host_menu_title") public static String HOST_MENU_TITLE = "&8Host a Mini Game";
	@ConfigAnnotation(path = "minigame_map_vote_menu_title") public static String MAP_VOTE_MENU_TITLE = "&8Vote for a Map";

	/**
	 * Placeholders such as %player%, %count% and %max% are plain text in these strings and nothing
	 * here fills them in. Renaming a token in a default or in the config file has to match
	 * whatever code does the replacing.
	 */
	@ConfigAnnotation(path = "minigame_join_message") public static String JOIN_MESSAGE = "&6&lGame &7- &f%player% &ejoined the game &7(%count%/%max%)";
	@ConfigAnnotation(path = "minigame_leave_message") public static String LEAVE_MESSAGE = "&6&lGame &7- &f%player% &eleft the game &7(%count%/%max%)";
	@ConfigAnnotation(path = "minigame_start_message") public static String START_MESSAGE = "&6&lGame &7- &aThe game &f%game_type% &astarted on the map &f%map%&a!";
	/**
	 * The two end messages are separate keys, and only this one carries a %winner% token.
	 */
	@ConfigAnnotation(path = "minigame_end_message") public static String END_MESSAGE = "&6&lGame &7- &f%winner% &ewon the game!";
	@ConfigAnnotation(path = "minigame_end_no_winner_message") public static String END_NO_WINNER_MESSAGE = "&6&lGame &7- &eThe game ended without a winner.";

	/**
	 * Nothing here checks MIN_PLAYERS against MAX_PLAYERS or rejects zero or negative values. The
	 * defaults keep 2 at or below 40.
	 */
	@ConfigAnnotation(path = "minigame_max_players") public static int MAX_PLAYERS = 40;
	@ConfigAnnotation(path = "minigame_min_players") public static int MIN_PLAYERS = 2;
	/**
	 * Both durations are whole seconds held as int, so fractional values cannot be expressed.
	 */
	@ConfigAnnotation(path = "minigame_countdown_seconds") public static int COUNTDOWN_SECONDS = 10;
	@ConfigAnnotation(path = "minigame_vote_seconds") public static int VOTE_SECONDS = 15;
	/**
	 * Declared long rather than int, so it can hold amounts above Integer.MAX_VALUE. Its default
	 * is 0.
	 */
	@ConfigAnnotation(path = "minigame_gem_requirement") public static long GEM_REQUIREMENT = 0;
	/**
	 * Counted in ticks. At the server's nominal 20 ticks per second, the default of 100 is 5
	 * seconds.
	 */
	@ConfigAnnotation(path = "minigame_end_delay_ticks") public static long END_DELAY_TICKS = 100L;

	/**
	 * The /game join text is literal. "game" also appears in ALLOWED_COMMANDS, but the two values
	 * are independent fields.
	 */
	@ConfigAnnotation(path = "minigame_hosted_message") public static String HOSTED_MESSAGE = "&6&lGame &7- &f%host% &eis hosting &f%game_type%&e! Join with &f/game join&e.";
	@ConfigAnnotation(path = "minigame_countdown_message") public static String COUNTDOWN_MESSAGE = "&6&lGame &7- &eThe game starts in &f%seconds%&e seconds.";
	@ConfigAnnotation(path = "minigame_vote_started_message") public static String VOTE_STARTED_MESSAGE = "&6&lGame &7- &eVote for a map now, the vote ends in &f%seconds% &eseconds.";
	@ConfigAnnotation(path = "minigame_vote_cast_message") public static String VOTE_CAST_MESSAGE = "&aYou voted for &f%map%&a.";
	/**
	 * %remaining% is a separate token from the %count%/%max% pair used in the join and leave
	 * messages.
	 */
	@ConfigAnnotation(path = "minigame_eliminated_message") public static String ELIMINATED_MESSAGE = "&6&lGame &7- &f%player% &cwas eliminated! &7(%remaining% remaining)";
	/**
	 * The default is a mutable, empty ArrayList. Unlike the Arrays.asList defaults below, it
	 * accepts add and remove calls.
	 */
	@ConfigAnnotation(path = "minigame_winner_commands") public static List<String> WINNER_COMMANDS = new ArrayList<>();
	/**
	 * Arrays.asList returns a fixed-size list: set works, but add or remove throws
	 * UnsupportedOperationException. The entries are bare command names without a leading slash.
	 */
	@ConfigAnnotation(path = "minigame_allowed_commands") public static List<String> ALLOWED_COMMANDS = Arrays.asList("msg", "tell", "r", "reply", "game");
	@ConfigAnnotation(path = "minigame_command_blocked_message") public static String COMMAND_BLOCKED_MESSAGE = "&cYou cannot use that command during a game.";

	/**
	 * Plain error texts with no placeholders, except the few noted below.
	 */
	@ConfigAnnotation(path = "minigame_already_running_message") public static String ALREADY_RUNNING_MESSAGE = "&cA game is already being hosted.";
	@ConfigAnnotation(path = "minigame_disabled_message") public static String DISABLED_MESSAGE = "&cThat game type is disabled.";
	@ConfigAnnotation(path = "minigame_no_arena_message") public static String NO_ARENA_MESSAGE = "&cThere is no playable map for that game type.";
	@ConfigAnnotation(path = "minigame_no_game_message") public static String NO_GAME_MESSAGE = "&cThere is no game being hosted.";
	/**
	 * NOT_JOINABLE_MESSAGE and ALREADY_STARTED_MESSAGE have identical default text but separate
	 * keys, so each can be changed without affecting the other.
	 */
	@ConfigAnnotation(path = "minigame_not_joinable_message") public static String NOT_JOINABLE_MESSAGE = "&cThe game has already started.";
	@ConfigAnnotation(path = "minigame_already_joined_message") public static String ALREADY_JOINED_MESSAGE = "&cYou are already in the game.";
	@ConfigAnnotation(path = "minigame_full_message") public static String FULL_MESSAGE = "&cThe game is full.";
	/**
	 * Carries two tokens, %gems% and %currency%. Neither is tied to GEM_REQUIREMENT within this
	 * class.
	 */
	@ConfigAnnotation(path = "minigame_insufficient_gems_message") public static String INSUFFICIENT_GEMS_MESSAGE = "&cYou need at least &f%gems% %currency% &cto join.";
	@ConfigAnnotation(path = "minigame_not_in_game_message") public static String NOT_IN_GAME_MESSAGE = "&cYou are not in a game.";
	@ConfigAnnotation(path = "minigame_already_started_message") public static String ALREADY_STARTED_MESSAGE = "&cThe game has already started.";
	/**
	 * %min% is a text token. The number that fills it is not taken from MIN_PLAYERS here.
	 */
	@ConfigAnnotation(path = "minigame_not_enough_players_message") public static String NOT_ENOUGH_PLAYERS_MESSAGE = "&cAt least &f%min% &cplayers are needed to start.";
	@ConfigAnnotation(path = "minigame_force_ended_message") public static String FORCE_ENDED_MESSAGE = "&6&lGame &7- &eThe game was ended by a staff member.";
	@ConfigAnnotation(path = "minigame_spectating_message") public static String SPECTATING_MESSAGE = "&aYou are now spectating &f%player%&a.";
	@ConfigAnnotation(path = "minigame_cannot_spectate_message") public static String CANNOT_SPECTATE_MESSAGE = "&cYou cannot spectate that player.";
	@ConfigAnnotation(path = "minigame_lobby_set_message") public static String LOBBY_SET_MESSAGE = "&aThe game lobby was set.";
	@ConfigAnnotation(path = "minigame_max_players_set_message") public static String MAX_PLAYERS_SET_MESSAGE = "&aThe maximum amount of players is now &f%count%&a.";
	@ConfigAnnotation(path = "minigame_gem_requirement_set_message") public static String GEM_REQUIREMENT_SET_MESSAGE = "&aThe gem requirement is now &f%amount%&a.";
	/**
	 * %state% is meant to receive one of the two state strings below, each of which carries its
	 * own colour code. The template puts &a back after %state%, so the closing text does not
	 * inherit the &c of STATE_DISABLED.
	 */
	@ConfigAnnotation(path = "minigame_toggled_message") public static String TOGGLED_MESSAGE = "&aThe game type &f%game_type% &ais now %state%&a.";
	@ConfigAnnotation(path = "minigame_state_enabled") public static String STATE_ENABLED = "&aenabled";
	@ConfigAnnotation(path = "minigame_state_disabled") public static String STATE_DISABLED = "&cdisabled";
	/**
	 * %types% takes whatever list of type names the caller supplies. The string has no separator
	 * of its own.
	 */
	@ConfigAnnotation(path = "minigame_invalid_type_message") public static String INVALID_TYPE_MESSAGE = "&cInvalid game type, valid types: &f%types%&c.";
	@ConfigAnnotation(path = "minigame_invalid_number_message") public static String INVALID_NUMBER_MESSAGE = "&cThat is not a valid number.";

	/**
	 * Arena messages use %map% and, for creation, %game_type%.
	 */
	@ConfigAnnotation(path = "minigame_arena_created_message") public static String ARENA_CREATED_MESSAGE = "&aCreated the map &f%map% &afor &f%game_type%&a.";
	@ConfigAnnotation(path = "minigame_arena_exists_message") public static String ARENA_EXISTS_MESSAGE = "&cThat map already exists.";
	@ConfigAnnotation(path = "minigame_arena_deleted_message") public static String ARENA_DELETED_MESSAGE = "&aDeleted the map &f%map%&a.";
	@ConfigAnnotation(path = "minigame_arena_not_found_message") public static String ARENA_NOT_FOUND_MESSAGE = "&cThat map does not exist.";
	@ConfigAnnotation(path = "minigame_arena_updated_message") public static String ARENA_UPDATED_MESSAGE = "&aUpdated the map &f%map%&a.";
	@ConfigAnnotation(path = "minigame_no_selection_message") public static String NO_SELECTION_MESSAGE = "&cYou must select both corners of the region first.";
	@ConfigAnnotation(path = "minigame_arena_list_header") public static String ARENA_LIST_HEADER = "&6&lGame Maps";
	/**
	 * %status% pairs with ARENA_PLAYABLE or ARENA_INCOMPLETE, and %spawns% is a separate token for
	 * the spawn count.
	 */
	@ConfigAnnotation(path = "minigame_arena_list_line") public static String ARENA_LIST_LINE = "&e%game_type% &7- &f%map% &7- spawns: &f%spawns% &7- %status%";
	@ConfigAnnotation(path = "minigame_arena_playable") public static String ARENA_PLAYABLE = "&aplayable";
	@ConfigAnnotation(path = "minigame_arena_incomplete") public static String ARENA_INCOMPLETE = "&cincomplete";

	/**
	 * Lore defaults are fixed-size Arrays.asList lists: each element is one lore line, and the
	 * list cannot grow or shrink in place.
	 */
	@ConfigAnnotation(path = "minigame_host_item_lore") public static List<String> HOST_ITEM_LORE = Arrays.asList("&7Maps: &f%maps%", "", "&eClick to host this game.");
	@ConfigAnnotation(path = "minigame_host_item_disabled_lore") public static List<String> HOST_ITEM_DISABLED_LORE = Arrays.asList("&cThis game type is disabled.");
	@ConfigAnnotation(path = "minigame_vote_item_name") public static String VOTE_ITEM_NAME = "&e&l%map%";
	@ConfigAnnotation(path = "minigame_vote_item_lore") public static List<String> VOTE_ITEM_LORE = Arrays.asList("&7Votes: &f%votes%", "", "&eClick to vote.");
	/**
	 * Materials are stored as strings spelled like Bukkit Material constant names, such as MAP. A
	 * misspelled value is not caught in this class.
	 */
	@ConfigAnnotation(path = "minigame_vote_item_material") public static String VOTE_ITEM_MATERIAL = "MAP";
	@ConfigAnnotation(path = "minigame_filler_material") public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

	/**
	 * Spleef floor block name, held as a string in the same way as the menu materials.
	 */
	@ConfigAnnotation(path = "minigame_spleef_floor_material") public static String SPLEEF_FLOOR_MATERIAL = "SNOW_BLOCK";
	/**
	 * A tick count held as int. At 20 ticks per second, the default of 12 is 0.6 seconds.
	 */
	@ConfigAnnotation(path = "minigame_tntrun_break_ticks") public static int TNTRUN_BREAK_TICKS = 12;
	/**
	 * An int percentage. Nothing here limits it to 0–100, so out-of-range values pass through
	 * unchanged.
	 */
	@ConfigAnnotation(path = "minigame_thimble_wool_percent") public static int THIMBLE_WOOL_PERCENT = 30;
	@ConfigAnnotation(path = "minigame_thimble_turn_seconds") public static int THIMBLE_TURN_SECONDS = 20;
	@ConfigAnnotation(path = "minigame_thimble_jump_message") public static String THIMBLE_JUMP_MESSAGE = "&6&lThimble &7- &f%player%&e, it is your turn to jump!";
	@ConfigAnnotation(path = "minigame_thimble_success_message") public static String THIMBLE_SUCCESS_MESSAGE = "&6&lThimble &7- &f%player% &alanded in the water! &7(%score% points)";
	@ConfigAnnotation(path = "minigame_thimble_fail_message") public static String THIMBLE_FAIL_MESSAGE = "&6&lThimble &7- &f%player% &clanded on a block!";
	/**
	 * Eight wool material names by default. The list is fixed-size, like the other Arrays.asList
	 * defaults.
	 */
	@ConfigAnnotation(path = "minigame_thimble_colors") public static List<String> THIMBLE_COLORS = Arrays.asList("RED_WOOL", "BLUE_WOOL", "LIME_WOOL", "YELLOW_WOOL", "ORANGE_WOOL", "PINK_WOOL", "CYAN_WOOL", "PURPLE_WOOL");
	@ConfigAnnotation(path = "minigame_tnttag_round_seconds") public static int TNTTAG_ROUND_SECONDS = 30;
	@ConfigAnnotation(path = "minigame_tnttag_it_message") public static String TNTTAG_IT_MESSAGE = "&c&lYou are it! &eTag another player before the timer runs out!";
	@ConfigAnnotation(path = "minigame_tnttag_tagged_message") public static String TNTTAG_TAGGED_MESSAGE = "&6&lTNT Tag &7- &f%player% &cis now it!";
	@ConfigAnnotation(path = "minigame_tnttag_explode_message") public static String TNTTAG_EXPLODE_MESSAGE = "&6&lTNT Tag &7- &cThe round ended, the players that were it exploded!";
	/**
	 * Uses %round% and %count%. %count% here is a separate use of the token name shared with the
	 * join and leave messages.
	 */
	@ConfigAnnotation(path = "minigame_tnttag_round_message") public static String TNTTAG_ROUND_MESSAGE = "&6&lTNT Tag &7- &eRound &f%round% &estarted, &f%count% &eplayers are it.";

	/**
	 * Lives are an int with a default of 3. No lower bound is applied here.
	 */
	@ConfigAnnotation(path = "minigame_knockout_lives") public static int KNOCKOUT_LIVES = 3;
	/**
	 * Loadout entries follow the shape NAME:amount, with an optional third field ENCHANT=level.
	 * "STICK:1:KNOCKBACK=2" has all three fields, while the OITQ entries below have two.
	 */
	@ConfigAnnotation(path = "minigame_knockout_loadout") public static List<String> KNOCKOUT_LOADOUT = Arrays.asList("STICK:1:KNOCKBACK=2");
	@ConfigAnnotation(path = "minigame_knockout_life_lost_message") public static String KNOCKOUT_LIFE_LOST_MESSAGE = "&cYou fell off! &7(%lives% lives left)";
	@ConfigAnnotation(path = "minigame_oitq_lives") public static int OITQ_LIVES = 3;
	@ConfigAnnotation(path = "minigame_oitq_loadout") public static List<String> OITQ_LOADOUT = Arrays.asList("BOW:1", "WOODEN_SWORD:1", "ARROW:1");
	@ConfigAnnotation(path = "minigame_oitq_kill_message") public static String OITQ_KILL_MESSAGE = "&6&lOITQ &7- &f%killer% &eshot &f%victim%&e! &7(%lives% lives left)";
	@ConfigAnnotation(path = "minigame_minestrike_kills_to_win") public static int MINESTRIKE_KILLS_TO_WIN = 15;
	/**
	 * A delay in ticks held as long. The default of 40 is 2 seconds at 20 ticks per second.
	 */
	@ConfigAnnotation(path = "minigame_minestrike_respawn_ticks") public static long MINESTRIKE_RESPAWN_TICKS = 40L;
	/**
	 * Mixes two-field and three-field entries: "BOW:1:ARROW_INFINITE=1" adds an enchantment field,
	 * while "GOLDEN_APPLE:2" gives only a name and amount.
	 */
	@ConfigAnnotation(path = "minigame_minestrike_loadout") public static List<String> MINESTRIKE_LOADOUT = Arrays.asList("IRON_SWORD:1", "BOW:1:ARROW_INFINITE=1", "ARROW:1", "GOLDEN_APPLE:2");
	@ConfigAnnotation(path = "minigame_minestrike_kill_message") public static String MINESTRIKE_KILL_MESSAGE = "&6&lMineStrike &7- &f%killer% &ekilled &f%victim% &7(%kills%/%goal%)";
	@ConfigAnnotation(path = "minigame_ffa_loadout") public static List<String> FFA_LOADOUT = Arrays.asList("DIAMOND_SWORD:1", "DIAMOND_HELMET:1", "DIAMOND_CHESTPLATE:1", "DIAMOND_LEGGINGS:1", "DIAMOND_BOOTS:1", "GOLDEN_APPLE:4", "COOKED_BEEF:16");
	/**
	 * The interval is counted in whole seconds, the same unit as the countdown and vote durations.
	 */
	@ConfigAnnotation(path = "minigame_shuffle_interval_seconds") public static int SHUFFLE_INTERVAL_SECONDS = 30;
	/**
	 * Each of the four default entries is a complete loadout, written as item specs joined by ';'.
	 * The second entry, "IRON_SWORD:1;GOLDEN_APPLE:6;DIAMOND_HELMET:1;DIAMOND_BOOTS:1", splits
	 * into four specs, each in the same NAME:amount form as the single-list loadouts.
	 */
	@ConfigAnnotation(path = "minigame_shuffle_loadouts") public static List<String> SHUFFLE_LOADOUTS = Arrays.asList(
	                "DIAMOND_SWORD:1;BOW:1;ARROW:16;IRON_HELMET:1;IRON_CHESTPLATE:1;IRON_LEGGINGS:1;IRON_BOOTS:1",
	                "IRON_SWORD:1;GOLDEN_APPLE:6;DIAMOND_HELMET:1;DIAMOND_BOOTS:1",
	                "STONE_AXE:1;FISHING_ROD:1;LEATHER_HELMET:1;LEATHER_CHESTPLATE:1;LEATHER_LEGGINGS:1;LEATHER_BOOTS:1;COOKED_BEEF:8",
	                "DIAMOND_AXE:1;ENDER_PEARL:3;IRON_CHESTPLATE:1;IRON_LEGGINGS:1");
	@ConfigAnnotation(path = "minigame_shuffle_message") public static String SHUFFLE_MESSAGE = "&6&lShuffle &7- &eYour loadout was shuffled!";
	/**
	 * Same NAME:amount:ENCHANT=level shape as the knockout loadout, with level 5 on a shovel.
	 */
	@ConfigAnnotation(path = "minigame_spleef_loadout") public static List<String> SPLEEF_LOADOUT = Arrays.asList("DIAMOND_SHOVEL:1:DIG_SPEED=5");
	@ConfigAnnotation(path = "minigame_parkour_checkpoint_message") public static String PARKOUR_CHECKPOINT_MESSAGE = "&aCheckpoint reached!";

	/**
	 * Distances are doubles, so fractional radii and heights such as 2.5 can be set.
	 */
	@ConfigAnnotation(path = "minigame_parkour_finish_radius") public static double PARKOUR_FINISH_RADIUS = 2.0D;
	@ConfigAnnotation(path = "minigame_spectator_fallback_height") public static double SPECTATOR_FALLBACK_HEIGHT = 5.0D;

	/**
	 * From here on, each of the eleven game types has the same three keys: a display name, an
	 * enabled flag and an icon material string. All eleven flags default to true.
	 */
	@ConfigAnnotation(path = "minigame_ffa_name") public static String FFA_NAME = "FFA";
	@ConfigAnnotation(path = "minigame_ffa_enabled") public static boolean FFA_ENABLED = true;
	@ConfigAnnotation(path = "minigame_ffa_icon") public static String FFA_ICON = "DIAMOND_SWORD";
	@ConfigAnnotation(path = "minigame_knockout_name") public static String KNOCKOUT_NAME = "Knockout";
	@ConfigAnnotation(path = "minigame_knockout_enabled") public static boolean KNOCKOUT_ENABLED = true;
	@ConfigAnnotation(path = "minigame_knockout_icon") public static String KNOCKOUT_ICON = "STICK";
	@ConfigAnnotation(path = "minigame_minestrike_name") public static String MINESTRIKE_NAME = "MineStrike";
	@ConfigAnnotation(path = "minigame_minestrike_enabled") public static boolean MINESTRIKE_ENABLED = true;
	@ConfigAnnotation(path = "minigame_minestrike_icon") public static String MINESTRIKE_ICON = "BOW";
	@ConfigAnnotation(path = "minigame_oitq_name") public static String OITQ_NAME = "One in the Quiver";
	@ConfigAnnotation(path = "minigame_oitq_enabled") public static boolean OITQ_ENABLED = true;
	@ConfigAnnotation(path = "minigame_oitq_icon") public static String OITQ_ICON = "ARROW";
	@ConfigAnnotation(path = "minigame_parkour_name") public static String PARKOUR_NAME = "Parkour";
	@ConfigAnnotation(path = "minigame_parkour_enabled") public static boolean PARKOUR_ENABLED = true;
	@ConfigAnnotation(path = "minigame_parkour_icon") public static String PARKOUR_ICON = "LEATHER_BOOTS";
	@ConfigAnnotation(path = "minigame_shuffle_name") public static String SHUFFLE_NAME = "Shuffle";
	@ConfigAnnotation(path = "minigame_shuffle_enabled") public static boolean SHUFFLE_ENABLED = true;
	@ConfigAnnotation(path = "minigame_shuffle_icon") public static String SHUFFLE_ICON = "ENDER_CHEST";
	@ConfigAnnotation(path = "minigame_spleef_name") public static String SPLEEF_NAME = "Spleef";
	@ConfigAnnotation(path = "minigame_spleef_enabled") public static boolean SPLEEF_ENABLED = true;
	@ConfigAnnotation(path = "minigame_spleef_icon") public static String SPLEEF_ICON = "DIAMOND_SHOVEL";
	@ConfigAnnotation(path = "minigame_sumo_name") public static String SUMO_NAME = "Sumo";
	@ConfigAnnotation(path = "minigame_sumo_enabled") public static boolean SUMO_ENABLED = true;
	@ConfigAnnotation(path = "minigame_sumo_icon") public static String SUMO_ICON = "LEAD";
	@ConfigAnnotation(path = "minigame_thimble_name") public static String THIMBLE_NAME = "Thimble";
	@ConfigAnnotation(path = "minigame_thimble_enabled") public static boolean THIMBLE_ENABLED = true;
	@ConfigAnnotation(path = "minigame_thimble_icon") public static String THIMBLE_ICON = "WATER_BUCKET";
	@ConfigAnnotation(path = "minigame_tntrun_name") public static String TNTRUN_NAME = "TNT Run";
	@ConfigAnnotation(path = "minigame_tntrun_enabled") public static boolean TNTRUN_ENABLED = true;
	@ConfigAnnotation(path = "minigame_tntrun_icon") public static String TNTRUN_ICON = "TNT";
	@ConfigAnnotation(path = "minigame_tnttag_name") public static String TNTTAG_NAME = "TNT Tag";
	@ConfigAnnotation(path = "minigame_tnttag_enabled") public static boolean TNTTAG_ENABLED = true;
	@ConfigAnnotation(path = "minigame_tnttag_icon") public static String TNTTAG_ICON = "FIRE_CHARGE";

	/**
	 * Passes the plugin and the fixed name "mini-game" to the superclass constructor and does
	 * nothing else.
	 */
	public MiniGameConfig(final JavaPlugin plugin) {
		super(plugin, "mini-game");
	}

}
