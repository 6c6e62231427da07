/*
 * Holds the defaults for a gem flip wager feature as public static fields, each tagged with a
 * ConfigAnnotation path key. The fields cover chat messages, wager limits, presets, menu titles
 * and menu item text. The constructor passes the plugin and the name "gem-flip" to Config, which
 * links those keys to this class. Because the fields are static and not final, every reader shares
 * one value per field, and any later assignment replaces the default shown here for all callers.
 * Message strings use Minecraft-style & colour codes and %name% placeholder tokens such as
 * %amount%, %currency%, %player% and %opponent%.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class GemFlipConfig extends Config {

    /**
     * Keyed plainly as "enabled", with no gem_flip_ prefix, unlike every other key in this class.
     */
    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "gem_flip_create_message")
    public static String CREATE_MESSAGE = "&6&lGem Flip &7- &eYou created a wager of &f%amount% &e%currency%.";

    @ConfigAnnotation(path = "gem_flip_create_broadcast")
    public static String CREATE_BROADCAST = "&6&lGem Flip &7- &f%player% &ecreated a wager of &f%amount% %currency%&e, use &f/gemflip &eto accept it.";

    @ConfigAnnotation(path = "gem_flip_accepted_message")
    public static String ACCEPTED_MESSAGE = "&6&lGem Flip &7- &f%opponent% &eaccepted your wager of &f%amount%&e, flipping...";

    @ConfigAnnotation(path = "gem_flip_win_message")
    public static String WIN_MESSAGE = "&6&lGem Flip &7- &aYou won &f%amount% &a%currency% against &f%opponent%&a!";

    @ConfigAnnotation(path = "gem_flip_loss_message")
    public static String LOSS_MESSAGE = "&6&lGem Flip &7- &cYou lost &f%amount% &c%currency% against &f%opponent%&c.";

    /**
     * Paired with MAX_WAGER and held as a long. OUT_OF_RANGE_MESSAGE has %min% and %max% tokens
     * that match these two bounds, which give a range of 10 to 100000 with the defaults.
     */
    @ConfigAnnotation(path = "gem_flip_min_wager")
    public static long MIN_WAGER = 10;

    @ConfigAnnotation(path = "gem_flip_max_wager")
    public static long MAX_WAGER = 100000;

    /**
     * Presets are stored as strings rather than numbers, so nothing in this class checks that they
     * are numeric. The defaults, 50 up to 5000, all sit inside the default 10 to 100000 wager
     * range. Arrays.asList gives a fixed-size list, so adding to or removing from this default
     * list throws UnsupportedOperationException.
     */
    @ConfigAnnotation(path = "gem_flip_wager_presets")
    public static List<String> WAGER_PRESETS = Arrays.asList("50", "100", "250", "500", "1000", "2500", "5000");

    @ConfigAnnotation(path = "gem_flip_wager_list_menu_title")
    public static String WAGER_LIST_MENU_TITLE = "&8Gem Flip Wagers";

    @ConfigAnnotation(path = "gem_flip_select_wager_menu_title")
    public static String SELECT_WAGER_MENU_TITLE = "&8Select a Wager";

    /**
     * An int count of seconds. ON_COOLDOWN_MESSAGE carries a %time% token for the wait.
     */
    @ConfigAnnotation(path = "gem_flip_cooldown_seconds")
    public static int COOLDOWN_SECONDS = 10;

    @ConfigAnnotation(path = "gem_flip_insufficient_gems_message")
    public static String INSUFFICIENT_GEMS_MESSAGE = "&cYou do not have enough %currency% for that.";

    @ConfigAnnotation(path = "gem_flip_out_of_range_message")
    public static String OUT_OF_RANGE_MESSAGE = "&cThe wager must be between &f%min% &cand &f%max%&c.";

    @ConfigAnnotation(path = "gem_flip_already_has_wager_message")
    public static String ALREADY_HAS_WAGER_MESSAGE = "&cYou already have an open wager, use &f/gemflip cancel&c.";

    @ConfigAnnotation(path = "gem_flip_on_cooldown_message")
    public static String ON_COOLDOWN_MESSAGE = "&cYou must wait &f%time% &cbefore flipping again.";

    @ConfigAnnotation(path = "gem_flip_no_wager_message")
    public static String NO_WAGER_MESSAGE = "&cThat wager is no longer available.";

    @ConfigAnnotation(path = "gem_flip_own_wager_message")
    public static String OWN_WAGER_MESSAGE = "&cYou cannot accept your own wager.";

    @ConfigAnnotation(path = "gem_flip_cancelled_message")
    public static String CANCELLED_MESSAGE = "&aYour wager was cancelled.";

    @ConfigAnnotation(path = "gem_flip_no_open_wager_message")
    public static String NO_OPEN_WAGER_MESSAGE = "&cYou do not have an open wager.";

    @ConfigAnnotation(path = "gem_flip_no_gems_message")
    public static String NO_GEMS_MESSAGE = "&cGem flip is not available right now.";

    @ConfigAnnotation(path = "gem_flip_wager_item_name")
    public static String WAGER_ITEM_NAME = "&e&l%player%";

    /**
     * The empty middle string keeps a blank lore line between the wager line and the click hint.
     */
    @ConfigAnnotation(path = "gem_flip_wager_item_lore")
    public static List<String> WAGER_ITEM_LORE = Arrays.asList(
            "&7Wager: &f%amount% %currency%",
            "",
            "&aClick to accept and flip!"
    );

    @ConfigAnnotation(path = "gem_flip_preset_item_name")
    public static String PRESET_ITEM_NAME = "&e&l%amount% %currency%";

    @ConfigAnnotation(path = "gem_flip_preset_item_lore")
    public static List<String> PRESET_ITEM_LORE = Arrays.asList(
            "&7Click to create a wager",
            "&7for this amount."
    );

    @ConfigAnnotation(path = "gem_flip_custom_item_name")
    public static String CUSTOM_ITEM_NAME = "&b&lCustom Wager";

    @ConfigAnnotation(path = "gem_flip_custom_item_lore")
    public static List<String> CUSTOM_ITEM_LORE = Arrays.asList(
            "&7Click and type an amount in chat."
    );

    @ConfigAnnotation(path = "gem_flip_create_button_name")
    public static String CREATE_BUTTON_NAME = "&a&lCreate a Wager";

    @ConfigAnnotation(path = "gem_flip_create_button_lore")
    public static List<String> CREATE_BUTTON_LORE = Arrays.asList(
            "&7Click to start your own wager."
    );

    @ConfigAnnotation(path = "gem_flip_prompt_message")
    public static String PROMPT_MESSAGE = "&eType the wager in chat, or &fcancel &eto abort.";

    /**
     * Plain text with no colour codes, and the same word PROMPT_MESSAGE shows in its default.
     * Changing one without the other leaves the prompt naming a word that differs from this value.
     */
    @ConfigAnnotation(path = "gem_flip_cancel_word")
    public static String CANCEL_WORD = "cancel";

    @ConfigAnnotation(path = "gem_flip_prompt_cancelled_message")
    public static String PROMPT_CANCELLED_MESSAGE = "&cCancelled.";

    @ConfigAnnotation(path = "gem_flip_invalid_number_message")
    public static String INVALID_NUMBER_MESSAGE = "&cThat is not a valid number.";

    /**
     * FILLER_MATERIAL and FLIP_SOUND hold names in the style of Bukkit's Material and Sound
     * constants, as plain strings, so this class does not catch a misspelt value.
     */
    @ConfigAnnotation(path = "gem_flip_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    @ConfigAnnotation(path = "gem_flip_flip_sound")
    public static String FLIP_SOUND = "ENTITY_EXPERIENCE_ORB_PICKUP";

    public GemFlipConfig(JavaPlugin plugin) {
        super(plugin, "gem-flip");
    }

}
