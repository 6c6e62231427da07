/*
 * Holds the crate feature switch, the roll count and the crate messages as public static fields,
 * each tied by a ConfigAnnotation path to a key under the "crate" name. The values written here
 * are the defaults. Because the fields are static, one copy is shared by all code that reads them,
 * and the defaults exist before any CrateConfig is built. Many messages use the & colour-code form
 * and carry %name% placeholders such as %crate%, %reward% or %amount% for callers to fill. The
 * constructor hands the plugin and the name to Config.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Messages and settings for crates, stored under the name "crate".
 */
public class CrateConfig extends Config {

    /**
     * Defaults to true. The path crates_enabled, not the Java field name, is the key tied to this
     * value, so search by the path when looking for it.
     */
    @ConfigAnnotation(path = "crates_enabled")
    public static boolean CRATES_ENABLED = true;

    /**
     * Number of reward rolls made each time a crate is opened with a key.
     */
    @ConfigAnnotation(path = "rewards_per_crate")
    public static int REWARDS_PER_CRATE = 1;

    /**
     * These three failure messages have no placeholders and start with &c alone, unlike the
     * success messages, which open with the shared &3&l prefix.
     */
    @ConfigAnnotation(path = "crate_handler_registration_failed")
    public static String CRATE_HANDLER_REGISTRATION_FAILED = "&cThe CrateHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "crate_cache_handler_registration_failed")
    public static String CRATE_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe CrateCacheHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "crate_item_handler_registration_failed")
    public static String CRATE_ITEM_HANDLER_REGISTRATION_FAILED = "&cThe CrateItemHandler has failed to register, please notify staff.";

    /**
     * Arrays.asList gives a fixed-size list: entries may be replaced with set, but add or remove
     * throws UnsupportedOperationException, so build a new list to change its length. The list
     * keeps this order, with a &m separator line at the top, under the title and at the end.
     */
    @ConfigAnnotation(path = "crate_command_help")
    public static List<String> CRATE_COMMAND_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lCrate Help",
            "&8&m--------------------------------",
            "&7*  &b/crate create <crate> &7- &fCreate a new crate",
            "&7*  &b/crate delete <crate> &7- &fDelete an existing crate",
            "&7*  &b/crate list &7- &fList all crates",
            "&7*  &b/crate set <crate> &7- &fTurn the block you are looking at into a crate",
            "&7*  &b/crate unset &7- &fRemove the crate from the block you are looking at",
            "&7*  &b/crate setdisplayname <crate> <displayName> &7- &fSet a crate's display name",
            "&7*  &b/crate addhologramloreline <crate> <line> &7- &fAdd a hologram line",
            "&7*  &b/crate removehologramloreline <crate> <index> &7- &fRemove a hologram line",
            "&7*  &b/crate setkeyname <crate> <displayName> &7- &fSet the key's name",
            "&7*  &b/crate setkeytype <crate> &7- &fSet the key's type to the item in your hand",
            "&7*  &b/crate addkeyloreline <crate> <line> &7- &fAdd a key lore line",
            "&7*  &b/crate removekeyloreline <crate> <index> &7- &fRemove a key lore line",
            "&7*  &b/crate setnbtkey <crate> <nbtKey> &7- &fSet the key's NBT key",
            "&7*  &b/crate givekey <player> <crate> <amount> &7- &fGive a player crate keys",
            "&7*  &b/crate giveallkeys <crate> <amount> &7- &fGive every online player crate keys",
            "&7*  &b/crate createreward <crate> <rewardName> <rewardType> <chance> &7- &fCreate a reward",
            "&7*  &b/crate deletereward <crate> <reward> &7- &fDelete a reward",
            "&7*  &b/crate listrewards <crate> &7- &fList a crate's rewards",
            "&7*  &b/crate setrewardchance <crate> <reward> <chance> &7- &fSet a reward's chance",
            "&7*  &b/crate setrewarditem <crate> <reward> &7- &fSet a reward's item to the item in your hand",
            "&7*  &b/crate addrewardcommand <crate> <rewardName> <command> &7- &fAdd a reward command",
            "&7*  &b/crate removerewardcommand <crate> <rewardName> <index> &7- &fRemove a reward command",
            "&7*  &b/crate setrewardpreview <crate> <rewardName> &7- &fSet a reward's preview to the item in your hand",
            "&7*  &b/crate setrewardpreviewname <crate> <rewardName> <displayName> &7- &fSet a reward's preview name",
            "&7*  &b/crate setrewardpreviewtype <crate> <rewardName> &7- &fSet a reward's preview type to the item in your hand",
            "&7*  &b/crate addrewardpreviewloreline <crate> <rewardName> &7- &fAdd a reward preview lore line",
            "&7*  &b/crate removerewardpreviewloreline <crate> <rewardName> <index> &7- &fRemove a reward preview lore line",
            "&7*  &b/crate setrewardslot <crate> <rewardName> <slot> &7- &fSet a reward's slot in the preview",
            "&8&m--------------------------------"
    );

    /**
     * Error messages such as this one begin with &c and carry no prefix or placeholder.
     */
    @ConfigAnnotation(path = "crate_not_found")
    public static String CRATE_NOT_FOUND = "&cThat crate could not be found.";

    @ConfigAnnotation(path = "crate_already_exists")
    public static String CRATE_ALREADY_EXISTS = "&cThat crate already exists.";

    /**
     * %crate% is the only placeholder. CRATE_DELETED below has the same form.
     */
    @ConfigAnnotation(path = "crate_created")
    public static String CRATE_CREATED = "&3&lArcadia &8\u239C &fYou have created the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "crate_deleted")
    public static String CRATE_DELETED = "&3&lArcadia &8\u239C &fYou have deleted the &b%crate% &fcrate.";

    /**
     * Takes two placeholders: %crate% for the crate and %displayName% for the new name.
     */
    @ConfigAnnotation(path = "crate_display_name_set")
    public static String CRATE_DISPLAY_NAME_SET = "&3&lArcadia &8\u239C &fYou have set the &b%crate% &fcrate's display name to &b%displayName%&f.";

    @ConfigAnnotation(path = "crate_hologram_line_added")
    public static String CRATE_HOLOGRAM_LINE_ADDED = "&3&lArcadia &8\u239C &fYou have added a hologram line to the &b%crate% &fcrate.";

    /**
     * %line% names which hologram line was removed, and %crate% names the crate. The remove
     * command takes that line as an <index> argument.
     */
    @ConfigAnnotation(path = "crate_hologram_line_removed")
    public static String CRATE_HOLOGRAM_LINE_REMOVED = "&3&lArcadia &8\u239C &fYou have removed hologram line &b%line% &ffrom the &b%crate% &fcrate.";

    /**
     * Unlike CRATE_DISPLAY_NAME_SET, this message has no placeholder for the new key name.
     */
    @ConfigAnnotation(path = "crate_key_name_set")
    public static String CRATE_KEY_NAME_SET = "&3&lArcadia &8\u239C &fYou have set the &b%crate% &fcrate's key name.";

    @ConfigAnnotation(path = "crate_key_type_set")
    public static String CRATE_KEY_TYPE_SET = "&3&lArcadia &8\u239C &fYou have set the &b%crate% &fcrate's key type to the item in your hand.";

    @ConfigAnnotation(path = "crate_key_lore_line_added")
    public static String CRATE_KEY_LORE_LINE_ADDED = "&3&lArcadia &8\u239C &fYou have added a key lore line to the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "crate_key_lore_line_removed")
    public static String CRATE_KEY_LORE_LINE_REMOVED = "&3&lArcadia &8\u239C &fYou have removed key lore line &b%line% &ffrom the &b%crate% &fcrate.";

    /**
     * %key% is the new NBT key, set through the <nbtKey> argument of /crate setnbtkey.
     */
    @ConfigAnnotation(path = "crate_nbt_key_set")
    public static String CRATE_NBT_KEY_SET = "&3&lArcadia &8\u239C &fYou have set the &b%crate% &fcrate's NBT key to &b%key%&f.";

    /**
     * Refers to the block the sender is looking at, the same target that /crate set uses in the
     * help list.
     */
    @ConfigAnnotation(path = "crate_set")
    public static String CRATE_SET = "&3&lArcadia &8\u239C &fThat block is now a &b%crate% &fcrate.";

    /**
     * Pairs with CRATE_SET and has the same single %crate% placeholder.
     */
    @ConfigAnnotation(path = "crate_unset")
    public static String CRATE_UNSET = "&3&lArcadia &8\u239C &fThat block is no longer a &b%crate% &fcrate.";

    /**
     * &r after %crate% resets formatting, so any colours carried in by the crate text end before
     * the word key. With an amount of 3 the text reads 3x before the crate.
     */
    @ConfigAnnotation(path = "crate_key_given_staff")
    public static String CRATE_KEY_GIVEN_STAFF = "&3&lArcadia &8\u239C &fYou have given &b%player% &f%amount%x %crate% &r&fkey.";

    /**
     * This form has no %player% placeholder, unlike the _staff form above.
     */
    @ConfigAnnotation(path = "crate_key_given_player")
    public static String CRATE_KEY_GIVEN_PLAYER = "&3&lArcadia &8\u239C &fYou have been given &b%amount%x %crate% &r&fkey.";

    /**
     * Has no %player% placeholder because it names everyone online at once.
     */
    @ConfigAnnotation(path = "crate_key_all_message")
    public static String CRATE_KEY_ALL_MESSAGE = "&3&lArcadia &8\u239C &fEveryone online has been given &b%amount%x %crate% &r&fkey.";

    /**
     * After &r the text switches back to &c, so the rest of the error stays red once any crate
     * colours are reset.
     */
    @ConfigAnnotation(path = "must_use_crate_key")
    public static String MUST_USE_CRATE_KEY = "&cYou must use a %crate% &r&ckey to open this crate.";

    @ConfigAnnotation(path = "already_a_crate")
    public static String ALREADY_A_CRATE = "&cThat block is already a crate.";

    @ConfigAnnotation(path = "not_a_crate")
    public static String NOT_A_CRATE = "&cThat block is not a crate.";

    @ConfigAnnotation(path = "not_looking_at_block")
    public static String NOT_LOOKING_AT_BLOCK = "&cYou must be looking at a block.";

    /**
     * The same path and text also appear in CrowbarConfig. The two are separate fields, so
     * changing one leaves the other unchanged.
     */
    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online!";

    /**
     * Keys are given as one stack, so the amount runs from 1 to 64.
     */
    @ConfigAnnotation(path = "invalid_amount")
    public static String INVALID_AMOUNT = "&cThe amount must be between 1 and 64.";

    /**
     * A chance lies strictly between 0 and 1, for example 0.25.
     */
    @ConfigAnnotation(path = "invalid_chance")
    public static String INVALID_CHANCE = "&cThe chance must be between 0 and 1, ex: 0.25.";

    @ConfigAnnotation(path = "invalid_held_item")
    public static String INVALID_HELD_ITEM = "&cYou must be holding an item.";

    /**
     * %min% and %max% are the bounds of the allowed index range. For example, min 0 and max 2
     * reads "between 0 and 2".
     */
    @ConfigAnnotation(path = "invalid_index")
    public static String INVALID_INDEX = "&cThe index must be between %min% and %max%.";

    /**
     * Names COMMAND and ITEM as the two reward types, the <rewardType> values that /crate
     * createreward takes.
     */
    @ConfigAnnotation(path = "invalid_reward_type")
    public static String INVALID_REWARD_TYPE = "&cThe reward type must be COMMAND or ITEM.";

    /**
     * Covers hologram, key and reward preview lore removal alike, since the text names no specific
     * lore.
     */
    @ConfigAnnotation(path = "no_lore_to_remove")
    public static String NO_LORE_TO_REMOVE = "&cThere are no lore lines to remove.";

    @ConfigAnnotation(path = "no_commands")
    public static String NO_COMMANDS = "&cThat reward has no commands.";

    /**
     * Command-only actions, such as adding or removing reward commands, have this message for a
     * reward of another type.
     */
    @ConfigAnnotation(path = "not_command_reward")
    public static String NOT_COMMAND_REWARD = "&cThat reward is not a command reward.";

    @ConfigAnnotation(path = "reward_does_not_exist")
    public static String REWARD_DOES_NOT_EXIST = "&cThat reward does not exist.";

    @ConfigAnnotation(path = "reward_already_exists")
    public static String REWARD_ALREADY_EXISTS = "&cThat reward already exists.";

    /**
     * Reward messages from here down carry %reward% for the reward and %crate% for the crate.
     */
    @ConfigAnnotation(path = "reward_created")
    public static String REWARD_CREATED = "&3&lArcadia &8\u239C &fYou have created the &b%reward% &freward for the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_deleted")
    public static String REWARD_DELETED = "&3&lArcadia &8\u239C &fYou have deleted the &b%reward% &freward from the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_chance_set")
    public static String REWARD_CHANCE_SET = "&3&lArcadia &8\u239C &fYou have set the chance of the &b%reward% &freward in the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_item_set")
    public static String REWARD_ITEM_SET = "&3&lArcadia &8\u239C &fYou have set the item of the &b%reward% &freward in the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_command_added")
    public static String REWARD_COMMAND_ADDED = "&3&lArcadia &8\u239C &fYou have added a command to the &b%reward% &freward in the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_command_removed")
    public static String REWARD_COMMAND_REMOVED = "&3&lArcadia &8\u239C &fYou have removed a command from the &b%reward% &freward in the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_preview_set")
    public static String REWARD_PREVIEW_SET = "&3&lArcadia &8\u239C &fYou have set the preview of the &b%reward% &freward in the &b%crate% &fcrate.";

    /**
     * The placeholder here is %rewardName%, not %reward% as in the neighbouring reward messages,
     * so whatever fills it must use that name.
     */
    @ConfigAnnotation(path = "reward_preview_name_set")
    public static String REWARD_PREVIEW_NAME_SET = "&3&lArcadia &8\u239C &fYou have set the preview name of the &b%rewardName% &freward in the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_preview_type_set")
    public static String REWARD_PREVIEW_TYPE_SET = "&3&lArcadia &8\u239C &fYou have set the preview type of the &b%reward% &freward in the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_preview_lore_line_added")
    public static String REWARD_PREVIEW_LORE_LINE_ADDED = "&3&lArcadia &8\u239C &fYou have added a preview lore line to the &b%reward% &freward in the &b%crate% &fcrate.";

    @ConfigAnnotation(path = "reward_preview_lore_line_removed")
    public static String REWARD_PREVIEW_LORE_LINE_REMOVED = "&3&lArcadia &8\u239C &fYou have removed a preview lore line from the &b%reward% &freward in the &b%crate% &fcrate.";

    /**
     * %slot% is the preview slot, the <slot> argument of /crate setrewardslot.
     */
    @ConfigAnnotation(path = "reward_slot_set")
    public static String REWARD_SLOT_SET = "&3&lArcadia &8\u239C &fYou have set the slot of the &b%reward% &freward in the &b%crate% &fcrate to &b%slot%&f.";

    /**
     * Hands the plugin and the name "crate" to Config. Because the fields are static, their
     * default values are already set before this runs.
     */
    public CrateConfig(JavaPlugin plugin) {
        super(plugin, "crate");
    }
}
