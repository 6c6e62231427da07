/*
 * Declares the default values for the staff-mode feature set. It covers the item definitions given
 * to staff, the freeze, vanish and x-ray chat messages, the inspection and inventory-snapshot
 * menus, and the replies to commands. Each public static field pairs a ConfigAnnotation path with
 * its default value. The constructor hands the plugin and the name "staff-mode" to Config. Because
 * the fields are static and not final, every reader shares one value per key, however many
 * instances exist. Item entries use type, name, lore and slot keys under staff_mode_items; text
 * uses &-style colour codes, and %...% tokens stay as literal text here.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds no instance state of its own; everything configurable is a static field whose annotation
 * names the key it corresponds to.
 */
public class StaffModeConfig extends Config {
    /**
     * Needs a JavaPlugin because Config's constructor takes one together with the config name.
     */
    public StaffModeConfig(JavaPlugin plugin) {
        // The name "staff-mode" is what separates this config from the sibling one built with
        // "statistics".
        super(plugin, "staff-mode");
    }

    /**
     * Item types are kept as plain Strings rather than Material values, so nothing in this class
     * checks that a name such as "COMPASS" exists.
     */
    @ConfigAnnotation(path = "staff_mode_items.teleporation_compass.type")
    public static String TELEPORTATION_COMPASS_TYPE = "COMPASS";

    @ConfigAnnotation(path = "staff_mode_items.teleportation_compass.name")
    public static String TELEPORTATION_COMPASS_NAME = "&bTeleportation Compass";

    /**
     * Arrays.asList gives a fixed-size list, so code that adds to or removes from this default
     * gets UnsupportedOperationException; set() on an element is still allowed.
     */
    @ConfigAnnotation(path = "staff_mode_items.teleportation_compass.lore")
    public static List<String> TELEPORTATION_COMPASS_LORE = Arrays.asList(
        "&7Right click block: Move through",
        "&7Left click: Move to block in line of sight"
    );

    /**
     * Slot numbers are plain ints with no range check here; the defaults for the items run 0, 1,
     * 2, 3, 4, 6, 7, 7 and 8.
     */
    @ConfigAnnotation(path = "staff_mode_items.teleportation_compass.slot")
    public static int TELEPORTATION_COMPASS_SLOT = 0;

    @ConfigAnnotation(path = "staff_mode_items.inspection.type")
    public static String INSPECTION_TYPE = "BOOK";

    @ConfigAnnotation(path = "staff_mode_items.inspection.name")
    public static String INSPECTION_NAME = "&bInspection Tool";

    /**
     * Collections.singletonList is fully immutable, so even set() on this one-line default throws
     * UnsupportedOperationException.
     */
    @ConfigAnnotation(path = "staff_mode_items.inspection.lore")
    public static List<String> INSPECTION_LORE = Collections.singletonList(
        "&7Right click to inspect player inventory"
    );

    @ConfigAnnotation(path = "staff_mode_items.inspection.slot")
    public static int INSPECTION_SLOT = 1;

    @ConfigAnnotation(path = "staff_mode_items.world_edit.type")
    public static String WORLD_EDIT_TYPE = "WOODEN_AXE";

    @ConfigAnnotation(path = "staff_mode_items.world_edit.name")
    public static String WORLD_EDIT_NAME = "&bWorldEdit Wand";

    @ConfigAnnotation(path = "staff_mode_items.world_edit.lore")
    public static List<String> WORLD_EDIT_LORE = Collections.singletonList(
        "&7Use this to change blocks"
    );

    @ConfigAnnotation(path = "staff_mode_items.world_edit.slot")
    public static int WORLD_EDIT_SLOT = 2;

    /**
     * PLAYER_HEAD is the same default type used by the root-level staff_gui entry further down.
     */
    @ConfigAnnotation(path = "staff_mode_items.staff_gui.type")
    public static String STAFF_MODE_STAFF_GUI_TYPE = "PLAYER_HEAD";

    /**
     * This is the only item entry under staff_mode_items with a title key besides type, name, lore
     * and slot; its default text matches the item name.
     */
    @ConfigAnnotation(path = "staff_mode_items.staff_gui.title")
    public static String STAFF_MODE_ITEMS_STAFF_GUI_TITLE = "&bOnline Staff";

    @ConfigAnnotation(path = "staff_mode_items.staff_gui.name")
    public static String STAFF_MODE_STAFF_GUI_NAME = "&bOnline Staff";

    @ConfigAnnotation(path = "staff_mode_items.staff_gui.lore")
    public static List<String> STAFF_MODE_STAFF_GUI_LORE = Collections.singletonList(
        "&7Right click to view online staff"
    );

    /**
     * Slot 3 sits between the world-edit item at 2 and the freeze item at 4.
     */
    @ConfigAnnotation(path = "staff_mode_items.staff_gui.slot")
    public static int STAFF_MODE_STAFF_GUI_SLOT = 3;

    @ConfigAnnotation(path = "staff_mode_items.freeze.type")
    public static String FREEZE_TYPE = "ICE";

    @ConfigAnnotation(path = "staff_mode_items.freeze.name")
    public static String FREEZE_NAME = "&bFreeze";

    @ConfigAnnotation(path = "staff_mode_items.freeze.lore")
    public static List<String> FREEZE_LORE = Collections.singletonList(
        "&7Right click to freeze player"
    );

    /**
     * No default in this class uses slot 5; the next item along takes slot 6.
     */
    @ConfigAnnotation(path = "staff_mode_items.freeze.slot")
    public static int FREEZE_SLOT = 4;

    /**
     * The root-level xrayer_gui keys hold the menu's own title and button text, separate from
     * staff_mode_items.xrayer_gui, which describes the item.
     */
    @ConfigAnnotation(path = "xrayer_gui.title")
    public static String XRAYER_GUI_TITLE = "&bPossible Xrayers";

    /**
     * The button name carries two literal tokens, %prefix% and %player%, rather than a fixed name.
     */
    @ConfigAnnotation(path = "xrayer_gui.button.name")
    public static String XRAYER_GUI_BUTTON_NAME = "%prefix% %player%";

    @ConfigAnnotation(path = "xrayer_gui.button.lore")
    public static List<String> XRAYER_GUI_BUTTON_LORE = Collections.singletonList(
        "&7Right click to teleport to them"
    );

    /**
     * The default type is a pickaxe, and the name repeats the menu title above.
     */
    @ConfigAnnotation(path = "staff_mode_items.xrayer_gui.type")
    public static String STAFF_MODE_XRAYER_GUI_TYPE = "DIAMOND_PICKAXE";

    @ConfigAnnotation(path = "staff_mode_items.xrayer_gui.name")
    public static String STAFF_MODE_XRAYER_GUI_NAME = "&bPossible Xrayers";

    /**
     * The "y20" in this lore is display text only; no height value is read from it in this class.
     */
    @ConfigAnnotation(path = "staff_mode_items.xrayer_gui.lore")
    public static List<String> STAFF_MODE_XRAYER_GUI_LORE = Collections.singletonList(
        "&7Right click to view all miners below y20"
    );
    /**
     * Slot 6 leaves 5 without a default item.
     */
    @ConfigAnnotation(path = "staff_mode_items.xrayer_gui.slot")
    public static int STAFF_MODE_XRAYER_GUI_SLOT = 6;

    /**
     * The vanish_enabled and vanish_disabled entries describe two states of one control, with
     * differing type, name and lore.
     */
    @ConfigAnnotation(path = "staff_mode_items.vanish_enabled.type")
    public static String VANISH_ENABLED_TYPE = "LIME_DYE";

    @ConfigAnnotation(path = "staff_mode_items.vanish_enabled.name")
    public static String VANISH_ENABLED_NAME = "&bVanished: &aTrue";

    @ConfigAnnotation(path = "staff_mode_items.vanish_enabled.lore")
    public static List<String> VANISH_ENABLED_LORE = Collections.singletonList(
        "&7Right click to disable vanish"
    );

    /**
     * Shares slot 7 with VANISH_DISABLED_SLOT below; a single inventory slot holds one item at a
     * time.
     */
    @ConfigAnnotation(path = "staff_mode_items.vanish_enabled.slot")
    public static int VANISH_ENABLED_SLOT = 7;

    @ConfigAnnotation(path = "staff_mode_items.vanish_disabled.type")
    public static String VANISH_DISABLED_TYPE = "RED_DYE";

    @ConfigAnnotation(path = "staff_mode_items.vanish_disabled.name")
    public static String VANISH_DISABLED_NAME = "&bVanished: &cFalse";

    @ConfigAnnotation(path = "staff_mode_items.vanish_disabled.lore")
    public static List<String> VANISH_DISABLED_LORE = Collections.singletonList(
        "&7Right click to enable vanish"
    );

    /**
     * Same default slot as VANISH_ENABLED_SLOT, so changing one of the pair in the config without
     * the other separates them.
     */
    @ConfigAnnotation(path = "staff_mode_items.vanish_disabled.slot")
    public static int VANISH_DISABLED_SLOT = 7;

    @ConfigAnnotation(path = "staff_mode_items.random_teleport.type")
    public static String RANDOM_TELEPORT_TYPE = "MUSIC_DISC_WARD";

    @ConfigAnnotation(path = "staff_mode_items.random_teleport.name")
    public static String RANDOM_TELEPORT_NAME = "&bRandom Teleport";

    @ConfigAnnotation(path = "staff_mode_items.random_teleport.lore")
    public static List<String> RANDOM_TELEPORT_LORE = Collections.singletonList(
        "&7Right click to random teleport"
    );

    /**
     * 0x08 is hexadecimal for 8, the highest slot number among these defaults.
     */
    @ConfigAnnotation(path = "staff_mode_items.random_teleport.slot")
    public static int RANDOM_TELEPORT_SLOT = 0x08;

    /**
     * The inspect_inventory keys give names for the informational entries in the inspection view:
     * hunger, effects and location.
     */
    @ConfigAnnotation(path = "inspect_inventory.hunger.name")
    public static String INSPECT_INVENTORY_HUNGER_NAME = "&bHunger";

    @ConfigAnnotation(path = "inspect_inventory.effects.name")
    public static String INSPECT_INVENTORY_EFFECTS_NAME = "&bActive Effects";

    @ConfigAnnotation(path = "inspect_inventory.location.name")
    public static String INSPECT_INVENTORY_LOCATION_NAME = "&bPlayer Location";

    /**
     * Five lore lines, two of them indented with spaces; the %world%, %x%, %y% and %z% tokens are
     * kept as literal text in the default.
     */
    @ConfigAnnotation(path = "inspect_inventory.location.lore")
    public static List<String> INSPECT_INVENTORY_LOCATION_LORE = Arrays.asList(
        "&bWorld&7: &f%world%",
        "&bCoordinates",
        "  &bX&7: &c%x%",
        "  &bY&7: &c%y%",
        "  &bZ&7: &c%z%");

    /**
     * The root staff_gui section describes the per-player buttons, as opposed to
     * staff_mode_items.staff_gui, which is the item.
     */
    @ConfigAnnotation(path = "staff_gui.type")
    public static String STAFF_GUI_TYPE = "PLAYER_HEAD";

    /**
     * This entry uses a %name% token where most other entries in this class use %player%.
     */
    @ConfigAnnotation(path = "staff_gui.name")
    public static String STAFF_GUI_NAME = "%prefix% %name%";

    /**
     * Left-click is named here, while most item lore in this class says right click.
     */
    @ConfigAnnotation(path = "staff_gui.lore")
    public static List<String> STAFF_GUI_LORE = Collections.singletonList(
        "&7Left-Click to teleport to this user"
    );

    /**
     * The player and staff variants pair up: one line goes to the affected player, the other to
     * the staff member, each with its own %player% use.
     */
    @ConfigAnnotation(path = "unfreeze_message_player")
    public static String UNFREEZE_MESSAGE_PLAYER = "&3&lSentinel &8⎜ &fYou have been &aunfrozen &fby staff.";

    @ConfigAnnotation(path = "unfreeze_message_staff")
    public static String UNFREEZE_MESSAGE_STAFF = "&3&lSentinel &8⎜ &b%player% &fis no longer frozen.";

    @ConfigAnnotation(path = "freeze_message_staff")
    public static String FREEZE_MESSAGE_STAFF = "&3&lSentinel &8⎜ &fYou have &afrozen &b%player%&f.";

    /**
     * A list rather than a String, so each of the seven elements is a separate line of text; the
     * block characters and colour codes form a picture next to the warning text.
     */
    @ConfigAnnotation(path = "freeze_message_player")
    public static List<String> FREEZE_MESSAGE_PLAYER = Arrays.asList(
        "&f████&c█&f████",
        "&f███&c█&6█&c█&f███ &4&lDo NOT log out!",
        "&f██&c█&6█&0█&6█&c█&f██ &cIf you do, you will be banned!",
        "&f██&c█&6█&0█&6█&c█&f██ &ePlease download Discord and join",
        "&f█&c█&6██&0█&6██&c█&f█ &https://chat.example/join",
        "&f█&c█&6█████&c█&f█",
        "&c█&6███&0█&6███&c█"
    );

    /**
     * This key covers hitting a frozen target; the next covers a frozen player hitting someone
     * else, and only the wording differs.
     */
    @ConfigAnnotation(path = "cannot_damage_whilst_frozen")
    public static String CANNOT_DAMAGE_WHILST_FROZEN = "&cYou cannot damage %player% whilst they are frozen!";

    @ConfigAnnotation(path = "cannot_damage_others_whilst_frozen")
    public static String CANNOT_DAMAGE_OTHERS_WHILST_FROZEN = "&cYou cannot damage %player% whilst you are frozen!";

    /**
     * The only boolean in this class, defaulting to true.
     */
    @ConfigAnnotation(path = "vanish_on_join")
    public static boolean VANISH_ON_JOIN = true;

    @ConfigAnnotation(path = "player_not_online")
    public static String PLAYER_NOT_ONLINE = "&cThat player is not online.";

    @ConfigAnnotation(path = "cannot_use_commands_whilst_frozen")
    public static String CANNOT_USE_COMMANDS_WHILST_FROZEN = "&cYou cannot use commands whilst frozen.";

    @ConfigAnnotation(path = "cannot_place_whilst_frozen")
    public static String CANNOT_PLACE_WHILST_FROZEN = "&cYou cannot place blocks whilst frozen.";

    @ConfigAnnotation(path = "cannot_break_whilst_frozen")
    public static String CANNOT_BREAK_WHILST_FROZEN = "&cYou cannot break blocks whilst frozen.";

    /**
     * The quit and join notices carry %player% but no Sentinel prefix, unlike the freeze and
     * vanish confirmations.
     */
    @ConfigAnnotation(path = "quit_whilst_frozen")
    public static String QUIT_WHILST_FROZEN = "&4%player% has quit whilst frozen.";

    @ConfigAnnotation(path = "join_whilst_frozen")
    public static String JOIN_WHILST_FROZEN = "&4%player% has joined whilst frozen.";

    @ConfigAnnotation(path = "vanish_enabled")
    public static String VANISH_ENABLED = "&3&lSentinel &8⎜ &fYou have &aenabled &fvanish.";

    @ConfigAnnotation(path = "vanish_disabled")
    public static String VANISH_DISABLED = "&3&lSentinel &8⎜ &fYou have &cdisabled &fvanish.";

    @ConfigAnnotation(path = "staff_mode_enabled")
    public static String STAFF_MODE_ENABLED = "&3&lSentinel &8⎜ &fYou have &aenabled &fstaff mode.";

    @ConfigAnnotation(path = "staff_mode_disabled")
    public static String STAFF_MODE_DISABLED = "&3&lSentinel &8⎜ &fYou have &cdisabled &fstaff mode.";

    /**
     * The alert carries three literal tokens: %player%, %ore% and %size%.
     */
    @ConfigAnnotation(path = "xray_alert")
    public static String XRAY_ALERT = "&c[&e⚠️&c] &r%player% &7might be using &cX-Ray &4(%ore%) [%size%]";

    @ConfigAnnotation(path = "xray_alerts_enabled")
    public static String XRAY_ALERTS_ENABLED = "&3&lSentinel &8⎜ &fYou have &aenabled &fxray alerts.";

    @ConfigAnnotation(path = "xray_alerts_disabled")
    public static String XRAY_ALERTS_DISABLED = "&3&lSentinel &8⎜ &fYou have &cdisabled &fxray alerts.";

    /**
     * %size% appears here too, alongside %player%.
     */
    @ConfigAnnotation(path = "found_diamonds_message")
    public static String FOUND_DIAMONDS_MESSAGE = "[FD] &b%player% found %size% diamonds.";

    /**
     * ERROR MESSAGES
     */
    @ConfigAnnotation(path = "xray_handler_registration_failed")
    public static String XRAY_HANDLER_REGISTRATION_FAILED = "&cThe XrayHandler has failed to register, please notify staff.";

    /**
     * Each registration-failure message names one handler in plain text and ends with the same
     * request to notify staff.
     */
    @ConfigAnnotation(path = "vanish_handler_registration_failed")
    public static String VANISH_HANDLER_REGISTRATION_FAILED = "&cThe VanishHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "freeze_handler_registration_failed")
    public static String FREEZE_HANDLER_REGISTRATION_FAILED = "&cThe FreezeHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "staff_mode_handler_registration_failed")
    public static String STAFF_MODE_HANDLER_REGISTRATION_FAILED = "&cThe StaffModeHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "staff_mode_item_handler_registration_failed")
    public static String STAFF_MODE_ITEM_HANDLER_REGISTRATION_FAILED = "&cThe StaffModeItemHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "inventory_restore_handler_registration_failed")
    public static String INVENTORY_RESTORE_HANDLER_REGISTRATION_FAILED = "&cThe InventoryRestoreHandler has failed to register, please notify staff.";

    @ConfigAnnotation(path = "inventory_restore_cache_handler_registration_failed")
    public static String INVENTORY_RESTORE_CACHE_HANDLER_REGISTRATION_FAILED = "&cThe InventoryRestoreCacheHandler has failed to register, please notify staff.";

    /**
     * The break and place messages for staff mode are separate keys from the frozen-player
     * versions above, so the two can be worded differently.
     */
    @ConfigAnnotation(path = "cannot_break_blocks_in_staff_mode")
    public static String CANNOT_BREAK_BLOCKS_IN_STAFF_MODE = "&cYou may not break blocks in staff mode.";

    @ConfigAnnotation(path = "cannot_place_blocks_in_staff_mode")
    public static String CANNOT_PLACE_BLOCKS_IN_STAFF_MODE = "&cYou may not place blocks in staff mode.";

    /**
     * Random teleport has three outcome messages: not enough players, a failed attempt and success
     * with %player%.
     */
    @ConfigAnnotation(path = "not_enough_players_for_random_teleport")
    public static String NOT_ENOUGH_PLAYERS_FOR_RANDOM_TELEPORT = "&cThere is not enough players to teleport to.";

    @ConfigAnnotation(path = "random_teleport_failed")
    public static String RANDOM_TELEPORT_FAILED = "&cRandom teleport failed, please try again.";

    /**
     * The default text has a space between %player% and the final full stop.
     */
    @ConfigAnnotation(path = "random_teleport_successful")
    public static String RANDOM_TELEPORT_SUCCESSFUL = "&eYou have been teleported to &f%player% &e.";

    @ConfigAnnotation(path = "cannot_swap_gamemodes_in_staff_mode")
    public static String CANNOT_SWAP_GAMEMODES_IN_STAFF_MODE = "&cYou cannot change gamemode's whilst in Staff Mode.";

    /**
     * %player% in a menu title is kept as literal text like the message tokens.
     */
    @ConfigAnnotation(path = "player_inspection_menu_title")
    public static String PLAYER_INSPECTION_MENU_TITLE = "&fInspecting: &c%player%";

    @ConfigAnnotation(path = "silent_chest_menu_title")
    public static String SILENT_CHEST_MENU_TITLE = "&cSilent Chest";

    /**
     * SILENT_CHEST_MENU_TITLE above is the title for the menu; this is the chat line that goes
     * with it.
     */
    @ConfigAnnotation(path = "silent_chest_opened")
    public static String SILENT_CHEST_OPENED = "&cYou have silently opened the chest.";

    // Inventory Snapshots

    @ConfigAnnotation(path = "max_inventory_snapshots_per_player")
    public static int MAX_INVENTORY_SNAPSHOTS_PER_PLAYER = 10;

    /**
     * The snapshot menus come in three levels: a profile list, one player's snapshot list, and a
     * single snapshot preview.
     */
    @ConfigAnnotation(path = "inventory_snapshot_profile_list_menu.title")
    public static String INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_TITLE = "&bInventory Snapshot Profile List";

    @ConfigAnnotation(path = "inventory_snapshot_profile_list_menu.button.type")
    public static String INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_BUTTON_TYPE = "CHEST";

    @ConfigAnnotation(path = "inventory_snapshot_profile_list_menu.button.name")
    public static String INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_BUTTON_NAME = "&b%player%";

    /**
     * Three lore lines, with the struck-through dashed rule repeated above and below the
     * instruction.
     */
    @ConfigAnnotation(path = "inventory_snapshot_profile_list_menu.button.lore")
    public static List<String> INVENTORY_SNAPSHOT_PROFILE_LIST_MENU_BUTTON_LORE = Arrays.asList(
            "&8&m--------------------------------",
            "&7Left-Click &fto view &b%player%&f's inventory snapshots.",
            "&8&m--------------------------------"
    );


    /**
     * The %player%'s possessive is part of the literal text, so the token sits directly before an
     * apostrophe.
     */
    @ConfigAnnotation(path = "inventory_snapshot_list_menu.title")
    public static String INVENTORY_SNAPSHOT_LIST_MENU_TITLE = "&b%player%'s &fInventory Snapshots";

    @ConfigAnnotation(path = "inventory_snapshot_list_menu.button.type")
    public static String INVENTORY_SNAPSHOT_LIST_MENU_BUTTON_TYPE = "NETHER_STAR";

    /**
     * The button name is only the %takenAt% token in aqua.
     */
    @ConfigAnnotation(path = "inventory_snapshot_list_menu.button.name")
    public static String INVENTORY_SNAPSHOT_LIST_MENU_BUTTON_NAME = "&b%takenAt%";

    /**
     * Left-click and right-click lines name two different actions for the same button, refund and
     * view.
     */
    @ConfigAnnotation(path = "inventory_snapshot_list_menu.button.lore")
    public static List<String> INVENTORY_SNAPSHOT_LIST_MENU_BUTTON_LORE = Arrays.asList(
            "&8&m--------------------------------",
            "&7Left-Click &fto refund this snapshot.",
            "&7Right-Click &fto view this snapshot.",
            "&8&m--------------------------------"
    );


    /**
     * The preview title follows the same %player%'s pattern as the list title.
     */
    @ConfigAnnotation(path = "inventory_snapshot_preview_menu.title")
    public static String INVENTORY_SNAPSHOT_PREVIEW_MENU_TITLE = "&b%player%'s &fInventory Snapshot Preview";


    /**
     * COMMAND RELATED MESSAGES
     */
    @ConfigAnnotation(path = "player_not_found")
    public static String PLAYER_NOT_FOUND = "&cThat player could not be found.";

    /**
     * A plain one-line reply with no placeholder.
     */
    @ConfigAnnotation(path = "no_permission")
    public static String NO_PERMISSION = "&cNo permission.";

    /**
     * The _target and _staff keys are a pair, one for the player who was refunded and one for the
     * staff member, and only the staff line names %player%.
     */
    @ConfigAnnotation(path = "player_refunded_target")
    public static String PLAYER_REFUNDED_TARGET = "&3&lSentinel &8⎜ &fYou have been &arefunded &fa previous inventory snapshot by staff.";

    @ConfigAnnotation(path = "player_refunded_staff")
    public static String PLAYER_REFUNDED_STAFF = "&3&lSentinel &8⎜ &fYou have refunded a previous inventory snapshot to &b%player%&f.";

    /**
     * Also a plain sentence without placeholders.
     */
    @ConfigAnnotation(path = "no_snapshot_profile_to_view")
    public static String NO_SNAPSHOT_PROFILE_TO_VIEW = "&cThat player does not have an InventorySnapshot profile to view.";

    /**
     * Six lines, two of which are the dashed rule; the /inventorysnapshot usage text is only
     * displayed here.
     */
    @ConfigAnnotation(path = "inventory_snapshot_help")
    public static List<String> INVENTORY_SNAPSHOT_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&b&lInventory Snapshot Help",
            "&8&m--------------------------------",
            "&7*  &b/inventorysnapshot view <player> &7- &fView a players inventory snapshots",
            "&7*  &b/inventorysnapshot viewall &7- &fView all players snapshots currently loaded.",
            "&8&m--------------------------------"
    );

}
