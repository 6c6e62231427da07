/*
 * Configures three openable box items (ability, books and kit), each with its own name, lore,
 * material, open message, reward count range and loot list. It also sets a sound and the messages
 * shared by all the boxes. The fields are public static defaults with ConfigAnnotation paths, and
 * the constructor passes the plugin and the name "itemboxes" to Config. Loot entries are
 * pipe-separated text records kept as plain strings, so nothing in this class checks their layout.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ItemBoxConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "item_box_ability_box_name")
    public static String ABILITY_BOX_NAME = "&d&lAbility Box";

    @ConfigAnnotation(path = "item_box_ability_box_lore")
    public static List<String> ABILITY_BOX_LORE = Arrays.asList(
            "&7Right-click to open and receive",
            "&7random ability items!"
    );

    @ConfigAnnotation(path = "item_box_ability_box_material")
    public static String ABILITY_BOX_MATERIAL = "ENDER_CHEST";

    /**
     * %reward% is the one token in each box's open message. GIVEN_MESSAGE and RECEIVED_MESSAGE use
     * %box% and %amount% instead.
     */
    @ConfigAnnotation(path = "item_box_ability_box_open_message")
    public static String ABILITY_BOX_OPEN_MESSAGE = "&aYou opened an &dAbility Box &aand received &f%reward%&a!";

    /**
     * The minimum and maximum reward counts come in a pair for each box. The defaults are 1 to 2
     * here, 1 to 3 for books and 2 to 4 for kits, and the two values are independent ints.
     */
    @ConfigAnnotation(path = "item_box_ability_box_reward_count_min")
    public static int ABILITY_BOX_REWARD_COUNT_MIN = 1;

    @ConfigAnnotation(path = "item_box_ability_box_reward_count_max")
    public static int ABILITY_BOX_REWARD_COUNT_MAX = 2;

    /**
     * Both entries use the ABILITY:* form and split into four pipe-separated fields with an empty
     * last field. They differ only in the second and third fields.
     */
    @ConfigAnnotation(path = "item_box_ability_box_loot")
    public static List<String> ABILITY_BOX_LOOT = Arrays.asList(
            "ABILITY:*|1|10|",
            "ABILITY:*|2|4|"
    );

    @ConfigAnnotation(path = "item_box_books_box_name")
    public static String BOOKS_BOX_NAME = "&b&lBooks Box";

    @ConfigAnnotation(path = "item_box_books_box_lore")
    public static List<String> BOOKS_BOX_LORE = Arrays.asList(
            "&7Right-click to open and receive",
            "&7enchantment books!"
    );

    @ConfigAnnotation(path = "item_box_books_box_material")
    public static String BOOKS_BOX_MATERIAL = "BOOKSHELF";

    @ConfigAnnotation(path = "item_box_books_box_open_message")
    public static String BOOKS_BOX_OPEN_MESSAGE = "&aYou opened a &bBooks Box &aand received &f%reward%&a!";

    @ConfigAnnotation(path = "item_box_books_box_reward_count_min")
    public static int BOOKS_BOX_REWARD_COUNT_MIN = 1;

    @ConfigAnnotation(path = "item_box_books_box_reward_count_max")
    public static int BOOKS_BOX_REWARD_COUNT_MAX = 3;

    /**
     * Each book entry splits into seven fields. It puts a coloured name in the fourth field and an
     * ENCHANTMENT:LEVEL pair such as SHARPNESS:5 in the sixth, and leaves the fifth and last
     * fields empty.
     */
    @ConfigAnnotation(path = "item_box_books_box_loot")
    public static List<String> BOOKS_BOX_LOOT = Arrays.asList(
            "ENCHANTED_BOOK|1|10|&bSharpness V Book||SHARPNESS:5|",
            "ENCHANTED_BOOK|1|10|&bProtection IV Book||PROTECTION:4|",
            "ENCHANTED_BOOK|1|6|&bUnbreaking III Book||UNBREAKING:3|",
            "ENCHANTED_BOOK|1|3|&bFire Aspect II Book||FIRE_ASPECT:2|"
    );

    @ConfigAnnotation(path = "item_box_clickable_kit_box_name")
    public static String CLICKABLE_KIT_BOX_NAME = "&a&lKit Box";

    @ConfigAnnotation(path = "item_box_clickable_kit_box_lore")
    public static List<String> CLICKABLE_KIT_BOX_LORE = Arrays.asList(
            "&7Right-click to open and receive",
            "&7kit items!"
    );

    @ConfigAnnotation(path = "item_box_clickable_kit_box_material")
    public static String CLICKABLE_KIT_BOX_MATERIAL = "CHEST";

    @ConfigAnnotation(path = "item_box_clickable_kit_box_open_message")
    public static String CLICKABLE_KIT_BOX_OPEN_MESSAGE = "&aYou opened a &aKit Box &aand received &f%reward%&a!";

    @ConfigAnnotation(path = "item_box_clickable_kit_box_reward_count_min")
    public static int CLICKABLE_KIT_BOX_REWARD_COUNT_MIN = 2;

    @ConfigAnnotation(path = "item_box_clickable_kit_box_reward_count_max")
    public static int CLICKABLE_KIT_BOX_REWARD_COUNT_MAX = 4;

    /**
     * Kit entries also split into seven fields, but give only a material and two numbers, with the
     * last four fields empty.
     */
    @ConfigAnnotation(path = "item_box_clickable_kit_box_loot")
    public static List<String> CLICKABLE_KIT_BOX_LOOT = Arrays.asList(
            "DIAMOND_SWORD|1|5||||",
            "DIAMOND_HELMET|1|5||||",
            "DIAMOND_CHESTPLATE|1|5||||",
            "DIAMOND_LEGGINGS|1|5||||",
            "DIAMOND_BOOTS|1|5||||",
            "GOLDEN_APPLE|8|10||||",
            "ENDER_PEARL|8|10||||"
    );

    /**
     * One sound name serves all three boxes, written like Bukkit's Sound constants.
     */
    @ConfigAnnotation(path = "item_box_open_sound")
    public static String OPEN_SOUND = "ENTITY_PLAYER_LEVELUP";

    /**
     * This message has no %box% token, so the same text serves whichever box has an empty loot
     * list.
     */
    @ConfigAnnotation(path = "item_box_empty_loot_message")
    public static String EMPTY_LOOT_MESSAGE = "&cThis box has no loot configured.";

    @ConfigAnnotation(path = "item_box_given_message")
    public static String GIVEN_MESSAGE = "&aGave &f%amount%x %box% &ato &f%player%&a.";

    @ConfigAnnotation(path = "item_box_received_message")
    public static String RECEIVED_MESSAGE = "&aYou received &f%amount%x %box%&a.";

    @ConfigAnnotation(path = "item_box_invalid_type_message")
    public static String INVALID_TYPE_MESSAGE = "&cInvalid box type, valid types: &f%types%&c.";

    /**
     * The same text as GemsConfig's invalid amount message, but under a separate key in this
     * config.
     */
    @ConfigAnnotation(path = "item_box_invalid_amount_message")
    public static String INVALID_AMOUNT_MESSAGE = "&cThe amount must be at least 1.";

    public ItemBoxConfig(JavaPlugin plugin) {
        super(plugin, "itemboxes");
    }

}
