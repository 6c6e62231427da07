/*
 * Holds the claim feature's tunable values and player-facing messages as public static fields,
 * each paired through ConfigAnnotation with a path and given a default in code. The constructor
 * hands the plugin and the name "claim" to Config. Because the fields are static and not final,
 * any code can reassign them, and every reader sees the change, so each value is one piece of
 * shared state.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ClaimConfig extends Config {

	/**
	 * The two price-step values are ints, while the per-block price and sell multiplier below are
	 * doubles, so these two can only hold whole numbers.
	 */
	@ConfigAnnotation(path = "next_price_multiplier_area")
	public static int NEXT_PRICE_MULTIPLIER_AREA = 250;

	@ConfigAnnotation(path = "next_price_multiplier_claim")
	public static int NEXT_PRICE_MULTIPLIER_CLAIM = 500;

	@ConfigAnnotation(path = "claim_sell_multiplier")
	public static double CLAIM_SELL_MULTIPLIER = 0.8;

	@ConfigAnnotation(path = "claim_price_per_block")
	public static double CLAIM_PRICE_PER_BLOCK = 0.25;

	/**
	 * Wand item types are Bukkit Material constant names stored as text, such as DIAMOND_HOE, not
	 * Material values, so the compiler does not catch a misspelt name.
	 */
	@ConfigAnnotation(path = "claim_wand.type")
	public static String CLAIM_WAND_TYPE = "DIAMOND_HOE";

	@ConfigAnnotation(path = "claim_wand.name")
	public static String CLAIM_WAND_NAME = "&bClaim Wand";

	/**
	 * Arrays.asList gives a fixed-size list, so add or remove on it throws
	 * UnsupportedOperationException. The empty strings are blank spacer lines among the nine
	 * entries.
	 */
	@ConfigAnnotation(path = "claim_wand.lore")
	public static List<String> CLAIM_WAND_LORE = Arrays.asList(
			"&bLeft or Right Click &aa Block &bto:",
			"&7Set the first and second position of ",
			"&7your Claim selection.",
			"",
			"&bRight Click &athe Air &bto:",
			"&7Clear your current Claim selection.",
			"",
			"&eShift &bLeft Click &athe Air or a Block &bto:",
			"&7Purchase your current Claim selection.");

	@ConfigAnnotation(path = "admin_claim_wand.type")
	public static String ADMIN_CLAIM_WAND_TYPE = "GOLDEN_HOE";

	@ConfigAnnotation(path = "admin_claim_wand.name")
	public static String ADMIN_CLAIM_WAND_NAME = "&bAdmin Claim Wand";

	/**
	 * Repeats the first six lines of the player wand's lore and leaves out the shift-click
	 * purchase lines.
	 */
	@ConfigAnnotation(path = "admin_claim_wand.lore")
	public static List<String> ADMIN_CLAIM_WAND_LORE = Arrays.asList(
			"&bLeft or Right Click &aa Block &bto:",
			"&7Set the first and second position of ",
			"&7your Claim selection.",
			"",
			"&bRight Click &athe Air &bto:",
			"&7Clear your current Claim selection.");

	@ConfigAnnotation(path = "claim_wand_selection_cleared")
	public static String CLAIM_WAND_SELECTION_CLEARED = "&cYou have cleared your claim selection.";

	/**
	 * The %x% and %z% tokens are plain text in the default and are not filled in by anything in
	 * this class.
	 */
	@ConfigAnnotation(path = "claim_wand_first_position_set")
	public static String CLAIM_WAND_FIRST_POSITION_SET = "&aSet the location of claim selection &e1 &ato: &6(&e%x%, %z%&6)";

	@ConfigAnnotation(path = "claim_wand_second_position_set")
	public static String CLAIM_WAND_SECOND_POSITION_SET = "&aSet the location of claim selection &e2 &ato: &6(&e%x%, %z%&6)";

	@ConfigAnnotation(path = "must_set_both_positions")
	public static String MUST_SET_BOTH_POSITIONS = "&cYou must set both positions!";

	@ConfigAnnotation(path = "claim_over_laps_with_existing")
	public static String CLAIM_OVER_LAPS_WITH_EXISTING = "&cYour claim cannot overlap with another!";

	@ConfigAnnotation(path = "not_enough_money_to_claim")
	public static String NOT_ENOUGH_MONEY_TO_CLAIM = "&cYour team does not have enough money to claim this land.";

	@ConfigAnnotation(path = "cannot_claim_outside_of_overworld")
	public static String CANNOT_CLAIM_OUTSIDE_OF_OVERWORLD = "&cYou cannot claim outside of the Overworld.";

	@ConfigAnnotation(path = "cannot_claim_as_member")
	public static String CANNOT_CLAIM_AS_MEMBER = "&cYou must be an Officer to claim land for your team.";

	/**
	 * Carries four tokens: %selectionPrice%, %width%, %length% and %area%.
	 */
	@ConfigAnnotation(path = "claim_wand_both_positions_set")
	public static String CLAIM_WAND_BOTH_POSITIONS_SET = "&bClaim selection cost: %selectionPrice%&b. Current size: (&f%width%, %length%&a), &f%area% &bblocks.";

	@ConfigAnnotation(path = "claim_purchased_message")
	public static String CLAIM_PURCHASED_MESSAGE = "&bClaim has been purchased for &a$%amount%&b.";

	/**
	 * The annotation path reads claim_purchased_message_team while the field is
	 * CLAIM_PURCHASE_MESSAGE_TEAM, so the path and the field name have to be searched for
	 * separately.
	 */
	@ConfigAnnotation(path = "claim_purchased_message_team")
	public static String CLAIM_PURCHASE_MESSAGE_TEAM = "&6%player% &bclaimed land for your faction at &6(%x%, %z%)&a.";

	@ConfigAnnotation(path = "claim_wand_given")
	public static String CLAIM_WAND_GIVEN = "&3&lExampleMC &8⎜ &fYou have been given a &bClaim Wand&f.";

	@ConfigAnnotation(path = "legacy_build_height")
	public static boolean LEGACY_BUILD_HEIGHT = true;

	/**
	 * The claim_too_big message states 16 as literal text rather than as a token. If this limit
	 * changes, that message keeps quoting the old figure unless it is edited too.
	 */
	@ConfigAnnotation(path = "max_claim_size_chunks")
	public static int MAX_CLAIM_SIZE_CHUNKS = 16;

	@ConfigAnnotation(path = "claim_too_big")
	public static String CLAIM_TOO_BIG = "&cYou cannot claim an area larger than 16 chunks.";

	@ConfigAnnotation(path = "can_only_claim_in_wilderness")
	public static String CAN_ONLY_CLAIM_IN_WILDERNESS = "&cYou can only claim in the territory of &7The Wilderness&c.";

	@ConfigAnnotation(path = "cannot_claim_warzone")
	public static String CANNOT_CLAIM_WARZONE = "&cYou cannot claim warzone.";

	/**
	 * At the defaults the break radius, 500, is half the warzone radius, 1000. They are
	 * independent fields, and nothing here keeps one below the other.
	 */
	@ConfigAnnotation(path = "warzone_radius")
	public static int WARZONE_RADIUS = 1000;
	@ConfigAnnotation(path = "warzone_break_radius")
	public static int WARZONE_BREAK_RADIUS = 500;

	@ConfigAnnotation(path = "claim_wall_distance_radius")
	public static int CLAIM_WALL_DISTANCE_RADIUS = 7;

	@ConfigAnnotation(path = "must_be_same_world")
	public static String MUST_BE_SAME_WORLD = "&cYou must be in the same world!";

	/**
	 * "claim" is the name handed to Config, and each of the other config classes passes a
	 * different name.
	 */
	public ClaimConfig(JavaPlugin plugin) {
		super(plugin, "claim");
	}

}
