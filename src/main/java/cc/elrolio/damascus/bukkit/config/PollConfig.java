/*
 * Holds the poll feature's settings as public static fields. Each field is tied to a key path by
 * @ConfigAnnotation and starts with its default value. The strings carry & color codes and %name%
 * placeholders. The three list fields hold lore lines, with defaults built by Arrays.asList.
 * Creating an instance hands the plugin and the name poll to the Config superclass. Because the
 * fields are static and not final, any value stored in them is shared by every piece of code that
 * reads them, whichever instance was created.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The constructor is the only instance member, so creating two instances does not give two
 * separate sets of values.
 */
public class PollConfig extends Config {

    /**
     * The other config classes in this package use the same key path, enabled, and each passes a
     * different name to super.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "poll_start_message")
    public static String START_MESSAGE = "&6&lPoll &8» &eA new poll started: &f%question%";

    @ConfigAnnotation(path = "poll_already_voted_message")
    public static String ALREADY_VOTED_MESSAGE = "&cYou have already voted in this poll.";

    @ConfigAnnotation(path = "poll_vote_message")
    public static String VOTE_MESSAGE = "&6&lPoll &8» &f%player% &evoted &f%vote%&e.";

    @ConfigAnnotation(path = "poll_voted_message")
    public static String VOTED_MESSAGE = "&aYour vote was counted, thank you!";

    /**
     * If %yes_percent% is replaced as plain text with, say, 60, the extra % after it stays and the
     * line shows 60%.
     */
    @ConfigAnnotation(path = "poll_result_message")
    public static String RESULT_MESSAGE = "&6&lPoll &8» &aYes: &f%yes_count% &7| &cNo: &f%no_count% &7(&f%yes_percent%% &7yes)";

    @ConfigAnnotation(path = "poll_end_message")
    public static String END_MESSAGE = "&6&lPoll &8» &eThe poll &f%question% &ehas ended.";

    @ConfigAnnotation(path = "poll_create_menu_title")
    public static String CREATE_MENU_TITLE = "&8Create a Poll";

    @ConfigAnnotation(path = "poll_list_menu_title")
    public static String LIST_MENU_TITLE = "&8Saved Polls";

    @ConfigAnnotation(path = "poll_vote_menu_title")
    public static String VOTE_MENU_TITLE = "&8Cast Your Vote";

    @ConfigAnnotation(path = "poll_results_menu_title")
    public static String RESULTS_MENU_TITLE = "&8Poll Results";

    @ConfigAnnotation(path = "poll_yes_text")
    public static String YES_TEXT = "yes";

    @ConfigAnnotation(path = "poll_no_text")
    public static String NO_TEXT = "no";

    @ConfigAnnotation(path = "poll_no_active_poll_message")
    public static String NO_ACTIVE_POLL_MESSAGE = "&cThere is no running poll.";

    /**
     * The command /poll end is written into the message text itself, so this default does not
     * follow any change to that command.
     */
    @ConfigAnnotation(path = "poll_already_active_message")
    public static String ALREADY_ACTIVE_MESSAGE = "&cA poll is already running, end it first with &f/poll end&c.";

    @ConfigAnnotation(path = "poll_not_found_message")
    public static String NOT_FOUND_MESSAGE = "&cNo poll with that ID exists.";

    /**
     * %id% appears twice, once in the label and once in the /poll start hint. For id 7, with every
     * occurrence filled, the hint reads /poll start 7.
     */
    @ConfigAnnotation(path = "poll_created_message")
    public static String CREATED_MESSAGE = "&aCreated poll &f#%id%&a, start it with &f/poll start %id%&a.";

    @ConfigAnnotation(path = "poll_deleted_message")
    public static String DELETED_MESSAGE = "&aDeleted poll &f#%id%&a.";

    @ConfigAnnotation(path = "poll_no_question_message")
    public static String NO_QUESTION_MESSAGE = "&cSet a question first.";

    /**
     * The prompt spells out the word cancel on its own, apart from CANCEL_WORD below, so changing
     * one without the other leaves the prompt naming a different word.
     */
    @ConfigAnnotation(path = "poll_prompt_message")
    public static String PROMPT_MESSAGE = "&eType the question of the poll in chat, or &fcancel &eto abort.";

    @ConfigAnnotation(path = "poll_cancel_word")
    public static String CANCEL_WORD = "cancel";

    @ConfigAnnotation(path = "poll_cancelled_message")
    public static String CANCELLED_MESSAGE = "&cCancelled.";

    @ConfigAnnotation(path = "poll_list_item_name")
    public static String LIST_ITEM_NAME = "&e#%id% &f%question%";

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing lines on the default throws
     * UnsupportedOperationException, while replacing an element works.
     */
    @ConfigAnnotation(path = "poll_list_item_lore")
    public static List<String> LIST_ITEM_LORE = Arrays.asList("&7Created by: &f%creator%", "&7Status: %status%", "&7Yes: &a%yes_count% &7No: &c%no_count%", "", "&aLeft-click &7to start", "&eRight-click &7to view the results", "&cShift right-click &7to delete");

    @ConfigAnnotation(path = "poll_status_active")
    public static String STATUS_ACTIVE = "&aRunning";

    @ConfigAnnotation(path = "poll_status_ended")
    public static String STATUS_ENDED = "&cEnded";

    @ConfigAnnotation(path = "poll_status_draft")
    public static String STATUS_DRAFT = "&7Not started";

    @ConfigAnnotation(path = "poll_yes_button_name")
    public static String YES_BUTTON_NAME = "&a&lYES";

    @ConfigAnnotation(path = "poll_no_button_name")
    public static String NO_BUTTON_NAME = "&c&lNO";

    @ConfigAnnotation(path = "poll_question_item_name")
    public static String QUESTION_ITEM_NAME = "&6&l%question%";

    @ConfigAnnotation(path = "poll_question_item_lore")
    public static List<String> QUESTION_ITEM_LORE = Arrays.asList("&7Votes: &f%total%", "&aYes: &f%yes_count% &7| &cNo: &f%no_count%");

    @ConfigAnnotation(path = "poll_set_question_name")
    public static String SET_QUESTION_NAME = "&e&lSet Question";

    @ConfigAnnotation(path = "poll_set_question_lore")
    public static List<String> SET_QUESTION_LORE = Arrays.asList("&7Current: &f%question%", "", "&7Click and type the question in chat.");

    @ConfigAnnotation(path = "poll_create_button_name")
    public static String CREATE_BUTTON_NAME = "&a&lCreate Poll";

    @ConfigAnnotation(path = "poll_create_button_lore")
    public static List<String> CREATE_BUTTON_LORE = Arrays.asList("&7Saves the poll, you can start", "&7it from the poll list.");

    @ConfigAnnotation(path = "poll_no_question_text")
    public static String NO_QUESTION_TEXT = "-";

    @ConfigAnnotation(path = "poll_yes_bar_name")
    public static String YES_BAR_NAME = "&a&lYes &7- &f%yes_count% &7(%percent%%)";

    @ConfigAnnotation(path = "poll_no_bar_name")
    public static String NO_BAR_NAME = "&c&lNo &7- &f%no_count% &7(%percent%%)";

    /**
     * The material is kept as its enum name in text form rather than as a Material value, so this
     * class does not check that the name exists.
     */
    @ConfigAnnotation(path = "poll_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    /**
     * Class initialization has already set the static defaults above before this constructor
     * passes the plugin and the name poll to Config.
     */
    public PollConfig(final JavaPlugin plugin) {
        super(plugin, "poll");
    }
}
