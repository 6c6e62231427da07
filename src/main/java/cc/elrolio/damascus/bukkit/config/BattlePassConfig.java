/*
 * Holds every battle pass setting as a public static field tagged with a ConfigAnnotation key
 * path, and the constructor hands the plugin and "battle-pass" to the Config base. The fields are
 * static and not final, so all code shares one copy and reads the initializer until something
 * reassigns it. Challenge entries pack six pipe-separated slots:
 * "daily_zombies|KILL_ENTITY|ZOMBIE|25|150|..." gives id daily_zombies, KILL_ENTITY, ZOMBIE,
 * amount 25 and 150 XP, and the third slot may be empty. Reward entries pack tier, item, display
 * name and a command with a %player% token, and CHALLENGE_ICONS maps each of the twelve objective
 * names in the challenge lists to a material.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds no methods of its own; behaviour beyond the constructor comes from the Config base class.
 */
public class BattlePassConfig extends Config {

    /**
     * Uses the bare key "enabled" while every other key here carries the battle_pass_ prefix;
     * BlockShopConfig and BoosterConfig use the same bare key, each with a different name passed
     * to super.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    /**
     * Like most text in this class, the title is written with & colour codes.
     */
    @ConfigAnnotation(path = "battle_pass_menu_title")
    public static String MENU_TITLE = "&8Battle Pass";

    @ConfigAnnotation(path = "battle_pass_challenges_menu_title")
    public static String CHALLENGES_MENU_TITLE = "&8Battle Pass Challenges";

    /**
     * Carries a %tier% placeholder and points the player to /bp, so renaming that command means
     * editing this default text too.
     */
    @ConfigAnnotation(path = "battle_pass_tier_complete_message")
    public static String TIER_COMPLETE_MESSAGE =
            "&6&lBattle Pass &7- &eYou reached tier &f%tier%&e! Use &f/bp &eto claim your reward.";

    /**
     * Takes %challenge% and %xp% placeholders; each challenge entry holds its xp in the fifth
     * slot, 150 for daily_zombies.
     */
    @ConfigAnnotation(path = "battle_pass_challenge_complete_message")
    public static String CHALLENGE_COMPLETE_MESSAGE =
            "&6&lBattle Pass &7- &aChallenge completed: &f%challenge% &7(&e+%xp% XP&7)";

    @ConfigAnnotation(path = "battle_pass_premium_required_message")
    public static String PREMIUM_REQUIRED_MESSAGE =
            "&cYou need the premium battle pass to claim this reward.";

    /**
     * Kept as a long while MAX_TIERS is an int; Java widens an int times this value to long, so a
     * product such as 30 * 1000 = 30000 is computed in long arithmetic.
     */
    @ConfigAnnotation(path = "battle_pass_xp_per_tier")
    public static long XP_PER_TIER = 1000L;

    /**
     * The default of 30 equals the highest tier in both reward lists, whose last entries sit at
     * tier 30.
     */
    @ConfigAnnotation(path = "battle_pass_max_tiers")
    public static int MAX_TIERS = 30;

    @ConfigAnnotation(path = "battle_pass_daily_reset_hour")
    public static int DAILY_RESET_HOUR = 4;

    /**
     * An upper-case day name held as plain text, not a typed value, so nothing in this class
     * checks its spelling.
     */
    @ConfigAnnotation(path = "battle_pass_weekly_reset_day")
    public static String WEEKLY_RESET_DAY = "MONDAY";

    /**
     * Permission node text, in the same damascus. namespace as the booster permissions.
     */
    @ConfigAnnotation(path = "battle_pass_premium_permission")
    public static String PREMIUM_PERMISSION = "damascus.battlepass.premium";

    /**
     * This and the weekly reset text carry no placeholders.
     */
    @ConfigAnnotation(path = "battle_pass_daily_reset_message")
    public static String DAILY_RESET_MESSAGE =
            "&6&lBattle Pass &7- &eThe daily challenges have been reset!";

    @ConfigAnnotation(path = "battle_pass_weekly_reset_message")
    public static String WEEKLY_RESET_MESSAGE =
            "&6&lBattle Pass &7- &eThe weekly challenges have been reset!";

    @ConfigAnnotation(path = "battle_pass_paused_message")
    public static String PAUSED_MESSAGE = "&cThe battle pass is currently disabled.";

    /**
     * Takes %tier% and %reward%; the &a after %reward% restores the message colour for the closing
     * full stop, since an inserted value may carry its own colour codes.
     */
    @ConfigAnnotation(path = "battle_pass_reward_claimed_message")
    public static String REWARD_CLAIMED_MESSAGE =
            "&aYou claimed the tier &f%tier% &areward: &f%reward%&a.";

    /**
     * One of three refusal texts, with TIER_NOT_REACHED_MESSAGE and NO_REWARD_MESSAGE below; the
     * default reward lists have no entry for tiers such as 2 or 4.
     */
    @ConfigAnnotation(path = "battle_pass_reward_already_claimed_message")
    public static String REWARD_ALREADY_CLAIMED_MESSAGE =
            "&cYou already claimed that reward.";

    @ConfigAnnotation(path = "battle_pass_tier_not_reached_message")
    public static String TIER_NOT_REACHED_MESSAGE =
            "&cYou have not reached that tier yet.";

    @ConfigAnnotation(path = "battle_pass_no_reward_message")
    public static String NO_REWARD_MESSAGE =
            "&cThere is no reward for that tier.";

    // format: id|type|objective|amount|xp|description
    @ConfigAnnotation(path = "battle_pass_daily_challenges")
    public static List<String> DAILY_CHALLENGES = Arrays.asList(
            "daily_zombies|KILL_ENTITY|ZOMBIE|25|150|&7Kill &f25 &7zombies",
            "daily_players|KILL_ENTITY|PLAYER|3|200|&7Kill &f3 &7players",
            "daily_ores|ORE||32|150|&7Mine &f32 &7ores",
            "daily_playtime|PLAY_TIME||1800|100|&7Play for &f30 minutes",
            "daily_archer|ARCHER_TAGS||5|150|&7Tag &f5 &7players as an archer",
            "daily_koth|ATTEMPT_CAPTURE_KOTH||1|200|&7Attempt to capture a &fKOTH"
    );

    /**
     * Same six-slot format as the daily list. PLAY_TIME amounts match seconds in the descriptions:
     * 18000 / 3600 = 5 hours here, and the daily 1800 / 60 = 30 minutes. weekly_diamonds fills the
     * third slot with DIAMOND where daily_ores leaves it empty.
     */
    @ConfigAnnotation(path = "battle_pass_weekly_challenges")
    public static List<String> WEEKLY_CHALLENGES = Arrays.asList(
            "weekly_players|KILL_ENTITY|PLAYER|25|600|&7Kill &f25 &7players",
            "weekly_streak|KILLSTREAK||10|600|&7Reach a &f10 &7kill streak",
            "weekly_diamonds|ORE|DIAMOND|64|600|&7Mine &f64 &7diamond ores",
            "weekly_raid|MAKE_FACTION_RAIDABLE||2|800|&7Make &f2 &7factions raidable",
            "weekly_playtime|PLAY_TIME||18000|500|&7Play for &f5 hours",
            "weekly_ability|USE_ABILITY||25|400|&7Use &f25 &7abilities",
            "weekly_nether|VISIT_NETHER||3|300|&7Visit the &fNether &7three times",
            "weekly_end|VISIT_END||1|400|&7Visit &fThe End",
            "weekly_visitkoth|VISIT_KOTH||3|300|&7Visit &f3 &7KOTHs",
            "weekly_logs|MINE_BLOCK|OAK_LOG|128|300|&7Chop &f128 &7oak logs"
    );

    // format: tier|item|display name|command (%player%)
    @ConfigAnnotation(path = "battle_pass_free_rewards")
    public static List<String> FREE_REWARDS = Arrays.asList(
            "1|GOLDEN_APPLE|&6Golden Apples x2|give %player% golden_apple 2",
            "3|EXPERIENCE_BOTTLE|&aXP Bottles x16|give %player% experience_bottle 16",
            "5|DIAMOND|&bDiamonds x8|give %player% diamond 8",
            "10|ENDER_PEARL|&5Ender Pearls x8|give %player% ender_pearl 8",
            "15|GOLDEN_APPLE|&6Golden Apples x8|give %player% golden_apple 8",
            "20|DIAMOND_BLOCK|&bDiamond Blocks x4|give %player% diamond_block 4",
            "30|NETHER_STAR|&dNether Star|give %player% nether_star 1"
    );

    // format: tier|item|display name|command (%player%)
    @ConfigAnnotation(path = "battle_pass_premium_rewards")
    public static List<String> PREMIUM_REWARDS = Arrays.asList(
            "1|DIAMOND|&bDiamonds x16|give %player% diamond 16",
            "5|GOLDEN_APPLE|&6Golden Apples x16|give %player% golden_apple 16",
            "10|DIAMOND_BLOCK|&bDiamond Blocks x8|give %player% diamond_block 8",
            "15|ENDER_PEARL|&5Ender Pearls x32|give %player% ender_pearl 32",
            "20|NETHER_STAR|&dNether Stars x2|give %player% nether_star 2",
            "30|BEACON|&bBeacon|give %player% beacon 1"
    );

    /**
     * The reached and locked names differ only in their colour code; both take %tier%.
     */
    @ConfigAnnotation(path = "battle_pass_tier_reached_name")
    public static String TIER_ROW_REACHED_NAME = "&aTier %tier%";

    @ConfigAnnotation(path = "battle_pass_tier_locked_name")
    public static String TIER_ROW_LOCKED_NAME = "&cTier %tier%";

    /**
     * A list of lines; the default has one line carrying %xp% and %required%.
     */
    @ConfigAnnotation(path = "battle_pass_tier_lore")
    public static List<String> TIER_ROW_LORE = Arrays.asList(
            "&7Experience: &f%xp%&7/&f%required%"
    );

    /**
     * The four reward lore lists share the %track% line and a blank spacer and differ only in the
     * last line; FREE_TRACK_NAME and PREMIUM_TRACK_NAME below hold the two track labels.
     */
    @ConfigAnnotation(path = "battle_pass_reward_lore_claimable")
    public static List<String> REWARD_LORE_CLAIMABLE = Arrays.asList(
            "&7Track: &f%track%",
            "",
            "&aClick to claim!"
    );

    @ConfigAnnotation(path = "battle_pass_reward_lore_claimed")
    public static List<String> REWARD_LORE_CLAIMED = Arrays.asList(
            "&7Track: &f%track%",
            "",
            "&aAlready claimed."
    );

    /**
     * Only this locked variant adds a %tier% placeholder.
     */
    @ConfigAnnotation(path = "battle_pass_reward_lore_locked")
    public static List<String> REWARD_LORE_LOCKED = Arrays.asList(
            "&7Track: &f%track%",
            "",
            "&cReach tier &f%tier% &cto unlock."
    );

    @ConfigAnnotation(path = "battle_pass_reward_lore_premium")
    public static List<String> REWARD_LORE_PREMIUM = Arrays.asList(
            "&7Track: &f%track%",
            "",
            "&cRequires the premium battle pass."
    );

    @ConfigAnnotation(path = "battle_pass_free_track_name")
    public static String FREE_TRACK_NAME = "Free";

    @ConfigAnnotation(path = "battle_pass_premium_track_name")
    public static String PREMIUM_TRACK_NAME = "Premium";

    @ConfigAnnotation(path = "battle_pass_info_name")
    public static String INFO_NAME = "&6&lBattle Pass";

    /**
     * Takes four placeholders: %tier%, %max%, %xp% and %premium%.
     */
    @ConfigAnnotation(path = "battle_pass_info_lore")
    public static List<String> INFO_LORE = Arrays.asList(
            "&7Tier: &f%tier%&7/&f%max%",
            "&7Experience: &f%xp%",
            "&7Premium: &f%premium%"
    );

    @ConfigAnnotation(path = "battle_pass_challenges_button_name")
    public static String CHALLENGES_BUTTON_NAME = "&e&lChallenges";

    @ConfigAnnotation(path = "battle_pass_challenges_button_lore")
    public static List<String> CHALLENGES_BUTTON_LORE = Arrays.asList(
            "&7Click to view your daily and",
            "&7weekly challenges."
    );

    /**
     * A material name stored as text, like FILLER_MATERIAL, so nothing in this class checks it
     * against real materials.
     */
    @ConfigAnnotation(path = "battle_pass_challenges_button_material")
    public static String CHALLENGES_BUTTON_MATERIAL = "BOOK";

    @ConfigAnnotation(path = "battle_pass_previous_page_name")
    public static String PREVIOUS_PAGE_NAME = "&e&lPrevious Page";

    @ConfigAnnotation(path = "battle_pass_next_page_name")
    public static String NEXT_PAGE_NAME = "&e&lNext Page";

    /**
     * Just the %challenge% token, so by default the item name is the inserted value with no colour
     * code added.
     */
    @ConfigAnnotation(path = "battle_pass_challenge_name")
    public static String CHALLENGE_NAME = "%challenge%";

    // %reset% - daily/weekly
    // %xp% - xp given for completing
    // %progress% - progress towards completing
    // %amount% - total amount needed to complete
    // %bar% - progress bar
    // %status% - complete or active text
    @ConfigAnnotation(path = "battle_pass_challenge_lore")
    public static List<String> CHALLENGE_LORE = Arrays.asList(
            "&7Type: &f%reset%",
            "&7Reward: &e%xp% XP",
            "",
            "&7Progress: %bar% &f%progress%&7/&f%amount%",
            "%status%"
    );

    /**
     * Text for the %status% line of CHALLENGE_LORE, which consists of that single placeholder with
     * no surrounding text.
     */
    @ConfigAnnotation(path = "battle_pass_challenge_status_active")
    public static String CHALLENGE_STATUS_ACTIVE = "&eIn progress";

    @ConfigAnnotation(path = "battle_pass_challenge_status_complete")
    public static String CHALLENGE_STATUS_COMPLETE = "&aCompleted";

    /**
     * Values for %reset%; they carry no colour code because the lore line already sets &f just
     * before the placeholder.
     */
    @ConfigAnnotation(path = "battle_pass_challenge_daily_text")
    public static String CHALLENGE_DAILY_TEXT = "Daily";

    @ConfigAnnotation(path = "battle_pass_challenge_weekly_text")
    public static String CHALLENGE_WEEKLY_TEXT = "Weekly";

    /**
     * The filled and empty pieces below are each a two-character colour code followed by a single
     * '|'.
     */
    @ConfigAnnotation(path = "battle_pass_progress_bar_length")
    public static int PROGRESS_BAR_LENGTH = 20;

    @ConfigAnnotation(path = "battle_pass_progress_bar_filled")
    public static String PROGRESS_BAR_FILLED = "&a|";

    @ConfigAnnotation(path = "battle_pass_progress_bar_empty")
    public static String PROGRESS_BAR_EMPTY = "&7|";

    // format: objective:material
    @ConfigAnnotation(path = "battle_pass_challenge_icons")
    public static List<String> CHALLENGE_ICONS = Arrays.asList(
            "ARCHER_TAGS:BOW",
            "ATTEMPT_CAPTURE_KOTH:GOLDEN_HELMET",
            "KILL_ENTITY:DIAMOND_SWORD",
            "KILLSTREAK:IRON_SWORD",
            "MAKE_FACTION_RAIDABLE:TNT",
            "MINE_BLOCK:DIAMOND_PICKAXE",
            "ORE:DIAMOND_ORE",
            "PLAY_TIME:CLOCK",
            "USE_ABILITY:BLAZE_POWDER",
            "VISIT_KOTH:BEACON",
            "VISIT_END:ENDER_EYE",
            "VISIT_NETHER:NETHERRACK"
    );

    /**
     * Material name as text; BoosterConfig uses the same default filler.
     */
    @ConfigAnnotation(path = "battle_pass_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    /**
     * %player% names the target; SET_PREMIUM_MESSAGE and SET_XP_MESSAGE below add %premium% and
     * %xp%.
     */
    @ConfigAnnotation(path = "battle_pass_reset_player_message")
    public static String RESET_PLAYER_MESSAGE =
            "&aReset the battle pass progress of &f%player%&a.";

    /**
     * Carries no placeholder, as its text speaks of every player at once.
     */
    @ConfigAnnotation(path = "battle_pass_reset_daily_message")
    public static String RESET_DAILY_MESSAGE =
            "&aReset the daily challenges of every player.";

    @ConfigAnnotation(path = "battle_pass_set_premium_message")
    public static String SET_PREMIUM_MESSAGE =
            "&aSet the premium status of &f%player% &ato &f%premium%&a.";

    @ConfigAnnotation(path = "battle_pass_set_xp_message")
    public static String SET_XP_MESSAGE =
            "&aSet the experience of &f%player% &ato &f%xp%&a.";

    @ConfigAnnotation(path = "battle_pass_wiped_message")
    public static String WIPED_MESSAGE =
            "&aWiped the battle pass progress of every player.";

    /**
     * %state% is followed by &a so the closing full stop keeps the message colour; STATE_ENABLED
     * and STATE_DISABLED each bring their own colour code for the word itself.
     */
    @ConfigAnnotation(path = "battle_pass_toggled_message")
    public static String TOGGLED_MESSAGE =
            "&aThe battle pass is now %state%&a.";

    @ConfigAnnotation(path = "battle_pass_state_enabled")
    public static String STATE_ENABLED = "&aenabled";

    @ConfigAnnotation(path = "battle_pass_state_disabled")
    public static String STATE_DISABLED = "&cdisabled";

    @ConfigAnnotation(path = "battle_pass_invalid_number_message")
    public static String INVALID_NUMBER_MESSAGE = "&cThat is not a valid number.";

    /**
     * Only forwards to super; the fields are static, so whatever values end up in them are shared
     * by every instance and read through the class.
     */
    public BattlePassConfig(JavaPlugin source) {
        super(source, "battle-pass");
    }

}
