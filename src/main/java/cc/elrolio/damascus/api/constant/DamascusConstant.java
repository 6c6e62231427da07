/*
 * Gathers shared constants: the text charset, the SQLite database name, a one-decimal number
 * format, a long run of per-feature storage names ending in DATABASE_NAME, and identifier or key
 * strings for wands and other items. It ends with a set of ten block faces. Values are read
 * statically and never computed, so changing a string changes what name the program stores or
 * matches under.
 */
package cc.elrolio.damascus.api.constant;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import lombok.experimental.UtilityClass;

import org.bukkit.block.BlockFace;

/**
 * Lombok's UtilityClass makes every field here static, so they are read as
 * DamascusConstant.CHARSET and so on.
 */
@UtilityClass
public class DamascusConstant {
    /**
     * StandardCharsets.UTF_8 is a fixed constant, so no charset lookup can fail at runtime.
     */
    public final Charset CHARSET = StandardCharsets.UTF_8;
    public final String SQLITE_DATABASE_NAME = "damascus-database";

    /**
     * The pattern prints at most one decimal digit and drops a trailing zero. For example, 3.0
     * prints as 3, and 1.25 prints as 1.2 under DecimalFormat's default HALF_EVEN rounding. This
     * one instance is shared by every caller.
     */
    public final DecimalFormat DTR_DECIMAL_FORMAT = new DecimalFormat("0.#");

    /**
     * Each DATABASE_NAME string below names stored data for one feature. Changing a value after
     * data exists points that feature at a different, empty store.
     */
    public final String PROFILE_DATABASE_NAME = "profiles";

    public final String TEAM_DATABASE_NAME = "teams";
    public final String CLAIM_DATABASE_NAME = "claims";
    public final String ECONOMY_DATABASE_NAME = "economys";

    public final String PLAYER_TIMER_DATABASE_NAME = "player_timers";
    public final String CUSTOM_TIMER_DATABASE_NAME = "custom_timers";


    /**
     * Item identifiers such as this one use the damascus- prefix with a hyphen. Matching depends
     * on the exact string, so they are not interchangeable with the storage names.
     */
    public final String CLAIM_WAND_ID = "damascus-claim-wand";

    public final String RECLAIM_DATABASE_NAME = "reclaims";
    public final String DEATH_BAN_DATABASE_NAME = "death_bans";
    public final String DEATH_BAN_ARENA_DATABASE_NAME = "deathban_arena";
    public final String LIVES_DATABASE_NAME = "lives";

    public final String KIT_DATABASE_NAME = "kit";
    public final String INVENTORY_RESTORE_DATABASE_NAME = "inventory_restore";

    public final String WAYPOINT_DATABASE_NAME = "waypoints";

    public final String KOTH_DATABASE_NAME = "koths";
    public final String CITADEL_DATABASE_NAME = "citadel";
    public final String CONQUEST_DATABASE_NAME = "conquest";

    public final String CRATES_DATABASE_NAME = "crates";

    /**
     * The admin wand has its own id, so it is never matched as the regular claim wand.
     */
    public final String ADMIN_CLAIM_WAND_ID = "damascus-admin-claim-wand";

    public final String EVENT_SELECTION_WAND = "damascus-event-selection-wand";
    /**
     * The event wand, spawner type, golden shears and glowstone wand keep the hyphenated damascus-
     * form.
     */
    public final String SPAWNER_TYPE = "damascus-spawner-type";
    public final String GOLDEN_SHEARS = "damascus-golden-shears";
    public final String GLOWSTONE_WAND = "damascus-glowstone-wand";

    public final String PLAYER_SETTINGS_DATABASE_NAME = "player_settings";
    public final String TEAM_UPGRADES_DATABASE_NAME = "team_upgrades";
    public final String MINI_KOTH_DATABASE_NAME = "mini_koths";

    /**
     * The armor class piece and shard keys share a prefix but differ by the -shard suffix, so an
     * exact comparison tells them apart.
     */
    public final String ARMOR_CLASS_PIECE_KEY = "damascus-armor-class";
    public final String ARMOR_CLASS_SHARD_KEY = "damascus-armor-class-shard";

    public final String OUTPOST_DATABASE_NAME = "outposts";
    public final String DTC_DATABASE_NAME = "dtc";
    public final String FURY_DATABASE_NAME = "fury_zones";

    public final String MINES_DATABASE_NAME = "mines";

    public final String GAUNTLET_DATABASE_NAME = "gauntlet";
    public final String GAUNTLET_SNAPSHOT_DATABASE_NAME = "gauntlet_snapshots";

    public final String TREASURE_CHEST_DATABASE_NAME = "treasure_chests";

    public final String TREASURE_COVE_DATABASE_NAME = "treasure_cove";

    public final String BATTLE_PASS_DATABASE_NAME = "battle_pass";

    /**
     * From here on, keys use damascus_ with an underscore instead of a hyphen, so code comparing
     * them must use these constants rather than retyped literals.
     */
    public final String ITEM_BOX_KEY = "damascus_item_box";
    public final String VOUCHER_KEY = "damascus_voucher";

    public final String VOTE_PARTY_DATABASE_NAME = "vote_party";
    public final String KEY_ALL_DATABASE_NAME = "key_alls";
    public final String VOUCHER_DATABASE_NAME = "vouchers";
    public final String REDEEM_CREATOR_DATABASE_NAME = "redeem_codes";
    public final String GEMS_DATABASE_NAME = "gems";
    public final String TOKENS_DATABASE_NAME = "tokens";

    public final String DAILY_KIT_DATABASE_NAME = "daily_kits";
    public final String DAILY_LOGIN_DATABASE_NAME = "daily_login";

    public final String DUEL_ARENA_DATABASE_NAME = "duel_arenas";
    public final String DUEL_SNAPSHOT_DATABASE_NAME = "duel_snapshots";
    public final String KIT_MASTERY_DATABASE_NAME = "kit_mastery";

    public final String MINIGAME_ARENA_DATABASE_NAME = "minigame_arenas";
    public final String MINIGAME_SNAPSHOT_DATABASE_NAME = "minigame_snapshots";

    /**
     * COUPON_KEY follows the underscore key form.
     */
    public final String COUPON_KEY = "damascus_coupon";

    public final String CONTENT_DATABASE_NAME = "content_creators";
    public final String BOOSTER_DATABASE_NAME = "boosters";
    public final String POLL_DATABASE_NAME = "polls";
    public final String QUEST_DATABASE_NAME = "quests";
    public final String SPAWNER_TRACKER_DATABASE_NAME = "spawner_tracker";
    /**
     * BOTTLE_XP_KEY sits among storage names but is an item key in the underscore form.
     */
    public final String BOTTLE_XP_KEY = "damascus_bottle_xp";

    public final String PLAYTIME_DATABASE_NAME = "playtime";
    public final String SPAWNER_GROUNDS_DATABASE_NAME = "spawner_grounds";
    public final String KILL_TAG_DATABASE_NAME = "kill_tags";
    public final String TOTEM_DATABASE_NAME = "totems";
    /**
     * The key is damascus_totem, while the storage name just above is plain totems.
     */
    public final String TOTEM_KEY = "damascus_totem";

    /**
     * Ten faces: the four cardinal directions, the four diagonals, and UP and DOWN. As a HashSet
     * it has no defined iteration order. final fixes only the reference, so the set's contents can
     * still be changed.
     */
    public final Set<BlockFace> BLOCK_FACES = new HashSet<>(Arrays.asList(
            BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST,
            BlockFace.NORTH_EAST, BlockFace.NORTH_WEST, BlockFace.SOUTH_EAST, BlockFace.SOUTH_WEST,
            BlockFace.UP, BlockFace.DOWN
    ));
}
