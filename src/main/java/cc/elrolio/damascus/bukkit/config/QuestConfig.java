/*
 * Holds the starter-quest settings: general messages and menu text, three lore templates for
 * completed, active and locked quests, and scoreboard options. Seven quests follow, each defined
 * field by field with the same five keys after its prefix: name, description, goal amount, reward
 * commands and icon. Adding a quest therefore means adding a matching group of five fields.
 * Messages use & color codes and placeholders such as %quest_name%, %progress%, %goal% and
 * %player%. All fields are public, static and mutable, so a value stored in one is seen by every
 * reader.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class QuestConfig extends Config {

    /**
     * Unlike the other config classes in this package, this one defaults to false, so quests stay
     * off unless the value is set to true.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = false;

    @ConfigAnnotation(path = "disabled_message")
    public static String DISABLED_MESSAGE = "&cThese are currently disabled.";

    @ConfigAnnotation(path = "quest_menu_title")
    public static String MENU_TITLE = "&8Starter Quests";

    @ConfigAnnotation(path = "quest_complete_message")
    public static String COMPLETE_MESSAGE = "&6&lQuest &8» &aYou completed &f%quest_name%&a!";

    @ConfigAnnotation(path = "quest_all_complete_message")
    public static String ALL_COMPLETE_MESSAGE = "&6&lQuest &8» &aYou completed every starter quest, good luck out there!";

    /**
     * With %progress% at 3 and %goal% at 5, this reads Quest » followed by the quest name and 3/5,
     * once the color codes take effect.
     */
    @ConfigAnnotation(path = "quest_progress_message")
    public static String PROGRESS_MESSAGE = "&6&lQuest &8» &f%quest_name% &7- &e%progress%&7/&e%goal%";

    @ConfigAnnotation(path = "quest_new_quest_message")
    public static String NEW_QUEST_MESSAGE = "&6&lQuest &8» &eYour next quest is &f%quest_name%&e, see &f/quests&e.";

    /**
     * Each of the three lore lists opens with %description%, so the quest's own description comes
     * first and the lines for its state follow.
     */
    @ConfigAnnotation(path = "quest_completed_lore")
    public static List<String> COMPLETED_LORE = Arrays.asList("%description%", "", "&aCompleted");

    @ConfigAnnotation(path = "quest_active_lore")
    public static List<String> ACTIVE_LORE = Arrays.asList("%description%", "", "&7Progress: &f%progress%&7/&f%goal%", "&eIn progress");

    /**
     * The locked lore carries no %progress% or %goal%, unlike the active lore.
     */
    @ConfigAnnotation(path = "quest_locked_lore")
    public static List<String> LOCKED_LORE = Arrays.asList("%description%", "", "&cComplete the previous quest first.");

    @ConfigAnnotation(path = "quest_scoreboard_enabled")
    public static boolean SCOREBOARD_ENABLED = true;

    /**
     * Uses the same %progress%/%goal% pair as PROGRESS_MESSAGE. With progress 250 and goal 1000
     * the bracket reads (250/1000).
     */
    @ConfigAnnotation(path = "quest_scoreboard_line")
    public static String SCOREBOARD_LINE = "&6Quest: &f%quest_name% &7(%progress%/%goal%)";

    @ConfigAnnotation(path = "quest_reset_message")
    public static String RESET_MESSAGE = "&aReset the quests of &f%player%&a.";

    /**
     * The material is stored as an enum name in text, so this class does not check that it exists.
     */
    @ConfigAnnotation(path = "quest_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "quest_create_or_join_team_name")
    public static String CREATE_OR_JOIN_TEAM_NAME = "&eCreate or Join a Team";

    @ConfigAnnotation(path = "quest_create_or_join_team_description")
    public static String CREATE_OR_JOIN_TEAM_DESCRIPTION = "&7Create your own team with &f/team create <name> &7or join one.";

    /**
     * Goal amounts are long. Six of the seven quests default to 1, and the deposit quest defaults
     * to 1000.
     */
    @ConfigAnnotation(path = "quest_create_or_join_team_goal_amount")
    public static long CREATE_OR_JOIN_TEAM_GOAL_AMOUNT = 1L;

    /**
     * Each reward list defaults to a single command line containing %player%, in a fixed-size list
     * from Arrays.asList.
     */
    @ConfigAnnotation(path = "quest_create_or_join_team_reward_commands")
    public static List<String> CREATE_OR_JOIN_TEAM_REWARD_COMMANDS = Arrays.asList("give %player% bread 16");

    /**
     * Icons, like the filler, are material names kept as plain text.
     */
    @ConfigAnnotation(path = "quest_create_or_join_team_icon")
    public static String CREATE_OR_JOIN_TEAM_ICON = "BOOK";

    @ConfigAnnotation(path = "quest_set_team_home_name")
    public static String SET_TEAM_HOME_NAME = "&eSet Your Team Home";

    @ConfigAnnotation(path = "quest_set_team_home_description")
    public static String SET_TEAM_HOME_DESCRIPTION = "&7Set the home of your team with &f/team sethome&7.";

    @ConfigAnnotation(path = "quest_set_team_home_goal_amount")
    public static long SET_TEAM_HOME_GOAL_AMOUNT = 1L;

    @ConfigAnnotation(path = "quest_set_team_home_reward_commands")
    public static List<String> SET_TEAM_HOME_REWARD_COMMANDS = Arrays.asList("give %player% cooked_beef 16");

    @ConfigAnnotation(path = "quest_set_team_home_icon")
    public static String SET_TEAM_HOME_ICON = "COMPASS";

    @ConfigAnnotation(path = "quest_claim_name")
    public static String CLAIM_NAME = "&eClaim Land";

    @ConfigAnnotation(path = "quest_claim_description")
    public static String CLAIM_DESCRIPTION = "&7Claim land for your team with &f/team claim&7.";

    @ConfigAnnotation(path = "quest_claim_goal_amount")
    public static long CLAIM_GOAL_AMOUNT = 1L;

    @ConfigAnnotation(path = "quest_claim_reward_commands")
    public static List<String> CLAIM_REWARD_COMMANDS = Arrays.asList("give %player% iron_ingot 16");

    @ConfigAnnotation(path = "quest_claim_icon")
    public static String CLAIM_ICON = "GOLDEN_SHOVEL";

    @ConfigAnnotation(path = "quest_deposit_money_name")
    public static String DEPOSIT_MONEY_NAME = "&eDeposit Money";

    @ConfigAnnotation(path = "quest_deposit_money_description")
    public static String DEPOSIT_MONEY_DESCRIPTION = "&7Deposit money into your team with &f/team deposit&7.";

    /**
     * This is the only goal above 1. With 400 counted, PROGRESS_MESSAGE would show 400/1000.
     */
    @ConfigAnnotation(path = "quest_deposit_money_goal_amount")
    public static long DEPOSIT_MONEY_GOAL_AMOUNT = 1000L;

    @ConfigAnnotation(path = "quest_deposit_money_reward_commands")
    public static List<String> DEPOSIT_MONEY_REWARD_COMMANDS = Arrays.asList("give %player% diamond 2");

    @ConfigAnnotation(path = "quest_deposit_money_icon")
    public static String DEPOSIT_MONEY_ICON = "GOLD_INGOT";

    @ConfigAnnotation(path = "quest_shop_purchase_name")
    public static String SHOP_PURCHASE_NAME = "&eMake a Purchase";

    @ConfigAnnotation(path = "quest_shop_purchase_description")
    public static String SHOP_PURCHASE_DESCRIPTION = "&7Buy something in the shop with &f/shop&7.";

    @ConfigAnnotation(path = "quest_shop_purchase_goal_amount")
    public static long SHOP_PURCHASE_GOAL_AMOUNT = 1L;

    @ConfigAnnotation(path = "quest_shop_purchase_reward_commands")
    public static List<String> SHOP_PURCHASE_REWARD_COMMANDS = Arrays.asList("give %player% golden_apple 2");

    @ConfigAnnotation(path = "quest_shop_purchase_icon")
    public static String SHOP_PURCHASE_ICON = "EMERALD";

    @ConfigAnnotation(path = "quest_reclaim_name")
    public static String RECLAIM_NAME = "&eUse Your Reclaim";

    @ConfigAnnotation(path = "quest_reclaim_description")
    public static String RECLAIM_DESCRIPTION = "&7Claim your rank reclaim with &f/reclaim&7.";

    @ConfigAnnotation(path = "quest_reclaim_goal_amount")
    public static long RECLAIM_GOAL_AMOUNT = 1L;

    @ConfigAnnotation(path = "quest_reclaim_reward_commands")
    public static List<String> RECLAIM_REWARD_COMMANDS = Arrays.asList("give %player% diamond 4");

    @ConfigAnnotation(path = "quest_reclaim_icon")
    public static String RECLAIM_ICON = "NETHER_STAR";

    @ConfigAnnotation(path = "quest_vote_name")
    public static String VOTE_NAME = "&eVote for the Server";

    @ConfigAnnotation(path = "quest_vote_description")
    public static String VOTE_DESCRIPTION = "&7Vote for the server with &f/vote&7.";

    @ConfigAnnotation(path = "quest_vote_goal_amount")
    public static long VOTE_GOAL_AMOUNT = 1L;

    @ConfigAnnotation(path = "quest_vote_reward_commands")
    public static List<String> VOTE_REWARD_COMMANDS = Arrays.asList("give %player% diamond 8");

    @ConfigAnnotation(path = "quest_vote_icon")
    public static String VOTE_ICON = "PAPER";

    /**
     * Passes the plugin and the name quest to Config.
     */
    public QuestConfig(final JavaPlugin plugin) {
        super(plugin, "quest");
    }
}
