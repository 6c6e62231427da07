/*
 * Holds the Auto Brewer settings, messages, menu layout and item text as public static fields.
 * Each field is tagged with a config path and gets its default from its initializer. The same
 * seeding routine runs in two places: in the constructor right after the base constructor, and in
 * loadAllFields right after the base load. That routine writes the bottles slot list, the recipe
 * table and the corrupted table only where each path is missing, then saves once if anything was
 * written. Recipe entries are keyed by ingredient material name, and each potion value passes
 * through PotionTypeUtil.canonical before it is stored.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;
import cc.elrolio.damascus.utilities.bukkit.potion.PotionTypeUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Every annotated field is static, so one copy is shared by all instances of this class rather
 * than held per instance.
 */
public class AutoBrewerConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "settings.brew-seconds-per-stage")
    public static int SETTINGS_BREW_SECONDS_PER_STAGE = 5;

    @ConfigAnnotation(path = "settings.batch-size")
    public static int SETTINGS_BATCH_SIZE = 3;

    @ConfigAnnotation(path = "settings.require-full-batch")
    public static boolean SETTINGS_REQUIRE_FULL_BATCH = true;

    @ConfigAnnotation(path = "settings.storage-capacity")
    public static int SETTINGS_STORAGE_CAPACITY = 4096;

    @ConfigAnnotation(path = "settings.hopper-enabled")
    public static boolean SETTINGS_HOPPER_ENABLED = true;

    @ConfigAnnotation(path = "settings.hopper-interval-ticks")
    public static int SETTINGS_HOPPER_INTERVAL_TICKS = 60;

    @ConfigAnnotation(path = "settings.hopper-items-per-transfer")
    public static int SETTINGS_HOPPER_ITEMS_PER_TRANSFER = 1;

    @ConfigAnnotation(path = "settings.save-interval-seconds")
    public static int SETTINGS_SAVE_INTERVAL_SECONDS = 30;

    @ConfigAnnotation(path = "settings.max-give-amount")
    public static int SETTINGS_MAX_GIVE_AMOUNT = 2304;

    @ConfigAnnotation(path = "settings.owner-only")
    public static boolean SETTINGS_OWNER_ONLY = false;

    @ConfigAnnotation(path = "settings.drop-brewer-in-creative")
    public static boolean SETTINGS_DROP_BREWER_IN_CREATIVE = false;

    @ConfigAnnotation(path = "settings.protect-from-explosions")
    public static boolean SETTINGS_PROTECT_FROM_EXPLOSIONS = true;

    @ConfigAnnotation(path = "settings.respect-potion-limits")
    public static boolean SETTINGS_RESPECT_POTION_LIMITS = true;

    @ConfigAnnotation(path = "permissions.use")
    public static String PERMISSIONS_USE = "";

    @ConfigAnnotation(path = "permissions.place")
    public static String PERMISSIONS_PLACE = "";

    @ConfigAnnotation(path = "permissions.break")
    public static String PERMISSIONS_BREAK = "";

    @ConfigAnnotation(path = "permissions.give")
    public static String PERMISSIONS_GIVE = "damascus.autobrewer.give";

    @ConfigAnnotation(path = "permissions.bypass-owner")
    public static String PERMISSIONS_BYPASS_OWNER = "damascus.autobrewer.admin";

    @ConfigAnnotation(path = "item.name")
    public static String ITEM_NAME = "&b&lAuto Brewer";

    /**
     * Arrays.asList returns a fixed-size list, so adding to or removing from this default throws
     * UnsupportedOperationException. The emptyList and singletonList defaults further down reject
     * any change at all.
     */
    @ConfigAnnotation(path = "item.lore")
    public static List<String> ITEM_LORE = Arrays.asList(
            "&7Place and open to start brewing.",
            "&7Supply glass bottles and ingredients.",
            "&7Place a hopper below to collect potions."
    );

    @ConfigAnnotation(path = "messages.help")
    public static List<String> MESSAGES_HELP = Arrays.asList(
            "&8&m--------------------------------",
            "&3&lAuto Brewer",
            "&b/autobrewer give <player> <amount>",
            "&7Place the brewer, add ingredients and bottles, then click Start.",
            "&8&m--------------------------------"
    );

    @ConfigAnnotation(path = "messages.no-permission")
    public static String MESSAGES_NO_PERMISSION = "&cYou do not have permission to do this.";

    @ConfigAnnotation(path = "messages.owner-only")
    public static String MESSAGES_OWNER_ONLY = "&cOnly the owner can use this Auto Brewer.";

    @ConfigAnnotation(path = "messages.disabled")
    public static String MESSAGES_DISABLED = "&cAuto Brewers are currently disabled.";

    /**
     * The default text carries the %maximum% token, and MESSAGES_GIVEN and MESSAGES_RECEIVED carry
     * %player%, %amount% and %sender%. These tokens stay in the text as written unless a caller
     * replaces them.
     */
    @ConfigAnnotation(path = "messages.invalid-amount")
    public static String MESSAGES_INVALID_AMOUNT = "&cAmount must be between 1 and %maximum%.";

    @ConfigAnnotation(path = "messages.player-not-online")
    public static String MESSAGES_PLAYER_NOT_ONLINE = "&cThat player is not online.";

    @ConfigAnnotation(path = "messages.given")
    public static String MESSAGES_GIVEN = "&aGave %player% %amount%x Auto Brewers.";

    @ConfigAnnotation(path = "messages.received")
    public static String MESSAGES_RECEIVED = "&aYou received %amount%x Auto Brewers from %sender%.";

    @ConfigAnnotation(path = "messages.placed")
    public static String MESSAGES_PLACED = "&aYou placed an Auto Brewer.";

    @ConfigAnnotation(path = "messages.broken")
    public static String MESSAGES_BROKEN = "&aYou picked up an Auto Brewer.";

    @ConfigAnnotation(path = "messages.started")
    public static String MESSAGES_STARTED = "&aBrewing started.";

    @ConfigAnnotation(path = "messages.stopped")
    public static String MESSAGES_STOPPED = "&eBrewing paused. Click Start to resume the batch.";

    @ConfigAnnotation(path = "messages.no-resources")
    public static String MESSAGES_NO_RESOURCES = "&cAdd enough bottles, nether wart, and an effect ingredient.";

    @ConfigAnnotation(path = "messages.invalid-recipe")
    public static String MESSAGES_INVALID_RECIPE = "&cThose ingredients cannot make an allowed potion on this server.";

    @ConfigAnnotation(path = "messages.storage-full")
    public static String MESSAGES_STORAGE_FULL = "&cPotion storage is full. Collect potions or enable hopper output.";

    @ConfigAnnotation(path = "messages.no-hopper")
    public static String MESSAGES_NO_HOPPER = "&cPlace a hopper directly below this brewer.";

    @ConfigAnnotation(path = "messages.transfer-enabled")
    public static String MESSAGES_TRANSFER_ENABLED = "&aHopper output enabled.";

    @ConfigAnnotation(path = "messages.transfer-paused")
    public static String MESSAGES_TRANSFER_PAUSED = "&eHopper output paused.";

    @ConfigAnnotation(path = "messages.collected")
    public static String MESSAGES_COLLECTED = "&aCollected %amount% potions.";

    @ConfigAnnotation(path = "messages.inventory-full")
    public static String MESSAGES_INVENTORY_FULL = "&cMake room in your inventory to collect potions.";

    @ConfigAnnotation(path = "menu.title")
    public static String MENU_TITLE = "&b&lAuto Brewer";

    /**
     * All default slot numbers below are distinct and lie between 0 and 53, inside the default
     * size of 54. That includes the 12, 13 and 14 written for menu.slots.bottles. A change to the
     * size or to any slot needs to keep that true.
     */
    @ConfigAnnotation(path = "menu.size")
    public static int MENU_SIZE = 54;

    /**
     * The wart, effect, modifier and splash defaults step by 9 (10, 19, 28, 37), so in a nine-wide
     * inventory they stack in a single column.
     */
    @ConfigAnnotation(path = "menu.slots.wart")
    public static int MENU_SLOTS_WART = 10;

    @ConfigAnnotation(path = "menu.slots.effect")
    public static int MENU_SLOTS_EFFECT = 19;

    @ConfigAnnotation(path = "menu.slots.modifier")
    public static int MENU_SLOTS_MODIFIER = 28;

    @ConfigAnnotation(path = "menu.slots.splash")
    public static int MENU_SLOTS_SPLASH = 37;

    @ConfigAnnotation(path = "menu.slots.info")
    public static int MENU_SLOTS_INFO = 4;

    @ConfigAnnotation(path = "menu.slots.start")
    public static int MENU_SLOTS_START = 16;

    @ConfigAnnotation(path = "menu.slots.storage")
    public static int MENU_SLOTS_STORAGE = 25;

    @ConfigAnnotation(path = "menu.slots.preview")
    public static int MENU_SLOTS_PREVIEW = 31;

    @ConfigAnnotation(path = "menu.slots.transfer")
    public static int MENU_SLOTS_TRANSFER = 34;

    /**
     * Material defaults are stored as the text of the XMaterial constant name, for example
     * BLACK_STAINED_GLASS_PANE, not as an XMaterial value.
     */
    @ConfigAnnotation(path = "menu.filler.material")
    public static String MENU_FILLER_MATERIAL = XMaterial.BLACK_STAINED_GLASS_PANE.name();

    @ConfigAnnotation(path = "menu.filler.name")
    public static String MENU_FILLER_NAME = " ";

    @ConfigAnnotation(path = "menu.filler.lore")
    public static List<String> MENU_FILLER_LORE = Collections.emptyList();

    @ConfigAnnotation(path = "menu.bottles.material")
    public static String MENU_BOTTLES_MATERIAL = XMaterial.GLASS_BOTTLE.name();

    @ConfigAnnotation(path = "menu.bottles.name")
    public static String MENU_BOTTLES_NAME = "&fGlass Bottles";

    @ConfigAnnotation(path = "menu.bottles.lore")
    public static List<String> MENU_BOTTLES_LORE = Arrays.asList(
            "&7Insert glass bottles.",
            "&7Shift click bottles in your inventory to deposit."
    );

    @ConfigAnnotation(path = "menu.wart.material")
    public static String MENU_WART_MATERIAL = XMaterial.NETHER_WART.name();

    @ConfigAnnotation(path = "menu.wart.name")
    public static String MENU_WART_NAME = "&cNether Wart";

    @ConfigAnnotation(path = "menu.wart.lore")
    public static List<String> MENU_WART_LORE = Collections.singletonList("&7Insert nether wart.");

    @ConfigAnnotation(path = "menu.effect.material")
    public static String MENU_EFFECT_MATERIAL = XMaterial.SUGAR.name();

    @ConfigAnnotation(path = "menu.effect.name")
    public static String MENU_EFFECT_NAME = "&bEffect Ingredient";

    @ConfigAnnotation(path = "menu.effect.lore")
    public static List<String> MENU_EFFECT_LORE = Collections.singletonList("&7Insert an ingredient from the configured recipes.");

    @ConfigAnnotation(path = "menu.modifier.material")
    public static String MENU_MODIFIER_MATERIAL = XMaterial.GLOWSTONE_DUST.name();

    @ConfigAnnotation(path = "menu.modifier.name")
    public static String MENU_MODIFIER_NAME = "&eModifier (optional)";

    @ConfigAnnotation(path = "menu.modifier.lore")
    public static List<String> MENU_MODIFIER_LORE = Arrays.asList(
            "&7Glowstone: stronger potion.",
            "&7Redstone: longer potion.",
            "&7Fermented spider eye: corrupt potion."
    );

    @ConfigAnnotation(path = "menu.splash.material")
    public static String MENU_SPLASH_MATERIAL = XMaterial.GUNPOWDER.name();

    @ConfigAnnotation(path = "menu.splash.name")
    public static String MENU_SPLASH_NAME = "&7Splash (optional)";

    @ConfigAnnotation(path = "menu.splash.lore")
    public static List<String> MENU_SPLASH_LORE = Collections.singletonList("&7Insert gunpowder for splash potions.");

    @ConfigAnnotation(path = "menu.info.material")
    public static String MENU_INFO_MATERIAL = XMaterial.BOOK.name();

    @ConfigAnnotation(path = "menu.info.name")
    public static String MENU_INFO_NAME = "&bInstructions";

    @ConfigAnnotation(path = "menu.info.lore")
    public static List<String> MENU_INFO_LORE = Arrays.asList(
            "&7Add glass bottles, wart and an effect ingredient.",
            "&7Modifiers and gunpowder are optional.",
            "&7Left/right click slots to move items.",
            "&7Shift click ingredients to deposit or withdraw.",
            "&7Click storage to collect completed potions."
    );

    @ConfigAnnotation(path = "menu.start.material")
    public static String MENU_START_MATERIAL = XMaterial.BREWING_STAND.name();

    @ConfigAnnotation(path = "menu.start.name")
    public static String MENU_START_NAME = "&a&lStart Brewing";

    @ConfigAnnotation(path = "menu.start.lore")
    public static List<String> MENU_START_LORE = Arrays.asList(
            "&7Bottles: &f%bottles%",
            "&7Estimated time: &f%eta%",
            "&eClick to start or resume."
    );

    @ConfigAnnotation(path = "menu.running.material")
    public static String MENU_RUNNING_MATERIAL = XMaterial.BREWING_STAND.name();

    @ConfigAnnotation(path = "menu.running.name")
    public static String MENU_RUNNING_NAME = "&a&lBrewing";

    @ConfigAnnotation(path = "menu.running.lore")
    public static List<String> MENU_RUNNING_LORE = Arrays.asList(
            "&7Current potion: &f%potion%",
            "&7Stage: &f%stage%/%stages%",
            "&7Stage time remaining: &f%remaining%s",
            "&eRight click to pause."
    );

    @ConfigAnnotation(path = "menu.storage.material")
    public static String MENU_STORAGE_MATERIAL = XMaterial.HOPPER_MINECART.name();

    @ConfigAnnotation(path = "menu.storage.name")
    public static String MENU_STORAGE_NAME = "&9&lPotion Storage";

    @ConfigAnnotation(path = "menu.storage.lore")
    public static List<String> MENU_STORAGE_LORE = Arrays.asList(
            "&7Stored: &f%stored%/%capacity%",
            "%contents%",
            "&eClick to collect potions."
    );

    @ConfigAnnotation(path = "menu.storage.entry")
    public static String MENU_STORAGE_ENTRY = "&7%amount%x &f%potion%";

    @ConfigAnnotation(path = "menu.storage.empty")
    public static String MENU_STORAGE_EMPTY = "&7Empty";

    @ConfigAnnotation(path = "menu.preview.show-potion")
    public static boolean MENU_PREVIEW_SHOW_POTION = true;

    @ConfigAnnotation(path = "menu.preview.material")
    public static String MENU_PREVIEW_MATERIAL = XMaterial.POTION.name();

    @ConfigAnnotation(path = "menu.preview.name")
    public static String MENU_PREVIEW_NAME = "&b%potion%";

    @ConfigAnnotation(path = "menu.preview.lore")
    public static List<String> MENU_PREVIEW_LORE = Collections.singletonList("&7Current or next brewing result.");

    @ConfigAnnotation(path = "menu.transfer.material")
    public static String MENU_TRANSFER_MATERIAL = XMaterial.HOPPER.name();

    @ConfigAnnotation(path = "menu.transfer.name")
    public static String MENU_TRANSFER_NAME = "&e&lHopper Output";

    @ConfigAnnotation(path = "menu.transfer.lore")
    public static List<String> MENU_TRANSFER_LORE = Arrays.asList(
            "&7Status: %transfer%",
            "&eClick to toggle."
    );

    @ConfigAnnotation(path = "menu.text.eta-format")
    public static String MENU_TEXT_ETA_FORMAT = "%seconds%s";

    @ConfigAnnotation(path = "menu.text.awkward")
    public static String MENU_TEXT_AWKWARD = "Awkward Potion";

    @ConfigAnnotation(path = "menu.text.water")
    public static String MENU_TEXT_WATER = "Water Bottle";

    @ConfigAnnotation(path = "menu.text.idle")
    public static String MENU_TEXT_IDLE = "Idle";

    @ConfigAnnotation(path = "menu.text.unavailable")
    public static String MENU_TEXT_UNAVAILABLE = "N/A";

    @ConfigAnnotation(path = "menu.text.transfer-enabled")
    public static String MENU_TEXT_TRANSFER_ENABLED = "&aEnabled";

    @ConfigAnnotation(path = "menu.text.transfer-paused")
    public static String MENU_TEXT_TRANSFER_PAUSED = "&cPaused";

    @ConfigAnnotation(path = "menu.text.no-hopper")
    public static String MENU_TEXT_NO_HOPPER = "&7No Hopper";

    /**
     * The prefix ends with a space and both suffixes begin with one. Joined directly to a name
     * such as Speed, they give Splash Speed II or Speed (Extended) with single spacing.
     */
    @ConfigAnnotation(path = "menu.text.splash-prefix")
    public static String MENU_TEXT_SPLASH_PREFIX = "Splash ";

    @ConfigAnnotation(path = "menu.text.extended-suffix")
    public static String MENU_TEXT_EXTENDED_SUFFIX = " (Extended)";

    @ConfigAnnotation(path = "menu.text.upgraded-suffix")
    public static String MENU_TEXT_UPGRADED_SUFFIX = " II";

    /**
     * The constructor passes the plugin and the name auto-brewer to the base Config, then seeds
     * any missing sections. The bottles slots, recipes and corrupted entries therefore exist as
     * soon as the object is built, before any reload.
     */
    public AutoBrewerConfig(JavaPlugin plugin) {
        super(plugin, "auto-brewer");
        createDefaultSections();
    }

    /**
     * The seeding runs again after the base load. If the loaded content lacks one of the seeded
     * sections, for example because the recipes section was deleted, it is written back and saved.
     */
    @Override
    public void loadAllFields() {
        super.loadAllFields();
        createDefaultSections();
    }

    private void createDefaultSections() {
        // This flag records whether any branch wrote a value. Because of it, save runs at most
        // once per call and not at all when all three sections already exist.
        boolean changed = false;

        // The contains guard leaves a value the user already has untouched; without it, every load
        // would overwrite their edits. No annotated field declares this path, and its value is a
        // list of three slots, so it is written here directly.
        if (!contains("menu.slots.bottles")) {
            set("menu.slots.bottles", Arrays.asList(12, 13, 14));
            changed = true;
        }

        // The recipe table is seeded only when the recipes path is absent as a whole. A table with
        // even one entry is left alone, so a default recipe the user removed is not restored.
        if (!contains("recipes")) {
            createDefaultRecipes();
            changed = true;
        }

        // The corrupted table follows the same all-or-nothing rule. Each entry is keyed by effect
        // name and holds a display name and a maximum level; for example,
        // corrupted.SLOWNESS.maximum-level is written as 2.
        if (!contains("corrupted")) {
            set("corrupted.INVISIBILITY.name", "Invisibility");
            set("corrupted.INVISIBILITY.maximum-level", 1);
            set("corrupted.SLOWNESS.name", "Slowness");
            set("corrupted.SLOWNESS.maximum-level", 2);
            set("corrupted.HARMING.name", "Instant Damage");
            set("corrupted.HARMING.maximum-level", 2);
            changed = true;
        }

        // Skipping save when nothing changed means an unchanged config is not rewritten on each
        // construction or load.
        if (changed) {
            save();
        }
    }

    /**
     * Writes sixteen entries, each under a different ingredient, so no call overwrites another. In
     * every default, the maximum level is 2 exactly when upgradeable is true and 1 otherwise. For
     * example, Instant Health passes false, true, 2, and Fire Resistance passes true, false, 1.
     */
    private void createDefaultRecipes() {
        setRecipe(XMaterial.SUGAR, XPotion.SPEED.name(), "Speed", true, true, 2);
        setRecipe(XMaterial.SPIDER_EYE, XPotion.POISON.name(), "Poison", true, true, 2);
        setRecipe(XMaterial.GHAST_TEAR, XPotion.REGENERATION.name(), "Regeneration", true, true, 2);
        setRecipe(XMaterial.MAGMA_CREAM, XPotion.FIRE_RESISTANCE.name(), "Fire Resistance", true, false, 1);
        setRecipe(XMaterial.BLAZE_POWDER, XPotion.STRENGTH.name(), "Strength", true, true, 2);
        setRecipe(XMaterial.GOLDEN_CARROT, XPotion.NIGHT_VISION.name(), "Night Vision", true, false, 1);
        setRecipe(XMaterial.GLISTERING_MELON_SLICE, XPotion.INSTANT_HEALTH.name(), "Instant Health", false, true, 2);
        setRecipe(XMaterial.FERMENTED_SPIDER_EYE, XPotion.WEAKNESS.name(), "Weakness", true, false, 1);
        setRecipe(XMaterial.PUFFERFISH, XPotion.WATER_BREATHING.name(), "Water Breathing", true, false, 1);
        setRecipe(XMaterial.RABBIT_FOOT, XPotion.JUMP_BOOST.name(), "Jump Boost", true, true, 2);
        // Turtle Master is passed as the literal string TURTLE_MASTER rather than an XPotion
        // constant name. setRecipe still runs it through PotionTypeUtil.canonical, like every
        // other entry.
        setRecipe(XMaterial.TURTLE_HELMET, "TURTLE_MASTER", "Turtle Master", true, true, 2);
        setRecipe(XMaterial.PHANTOM_MEMBRANE, XPotion.SLOW_FALLING.name(), "Slow Falling", true, false, 1);
        setRecipe(XMaterial.BREEZE_ROD, XPotion.WIND_CHARGED.name(), "Wind Charged", false, false, 1);
        setRecipe(XMaterial.COBWEB, XPotion.WEAVING.name(), "Weaving", false, false, 1);
        setRecipe(XMaterial.SLIME_BLOCK, XPotion.OOZING.name(), "Oozing", false, false, 1);
        setRecipe(XMaterial.STONE, XPotion.INFESTED.name(), "Infested", false, false, 1);
    }

    /**
     * Writes five values under one ingredient key, and the potion value is canonicalized before it
     * is stored. For example, SUGAR with SPEED writes recipes.SUGAR.potion as canonical of SPEED,
     * recipes.SUGAR.name as Speed, extendable and upgradeable as true, and maximum-level as 2.
     */
    private void setRecipe(XMaterial ingredient, String potion, String name, boolean extendable, boolean upgradeable, int maximumLevel) {
        // The key ends with a dot, so each setting name can be appended directly to form a nested
        // path such as recipes.SUGAR.potion.
        final String key = "recipes." + ingredient.name() + ".";
        set(key + "potion", PotionTypeUtil.canonical(potion));
        set(key + "name", name);
        set(key + "extendable", extendable);
        set(key + "upgradeable", upgradeable);
        set(key + "maximum-level", maximumLevel);
    }

}
