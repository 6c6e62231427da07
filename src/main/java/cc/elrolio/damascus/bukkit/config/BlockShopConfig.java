/*
 * Holds the block shop's settings as static ConfigAnnotation-tagged fields, registered under the
 * name "block-shop" through the Config base constructor. Shop entries pair a material with a price
 * after a colon, as in "STONE:1", and the menu keys use dotted paths such as
 * block_shop_menu.button.name, unlike the flat keys of the other settings.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BlockShopConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    // format: material:price
    @ConfigAnnotation(path = "block_shop_entries")
    public static List<String> BLOCK_SHOP_ENTRIES = Collections.singletonList(
            "STONE:1"
    );

    @ConfigAnnotation(path = "block_shop_menu.title")
    public static String BLOCK_SHOP_MENU_TITLE = "&3&lBlock Shop";

    @ConfigAnnotation(path = "block_shop_menu.button.name")
    public static String BLOCK_SHOP_MENU_BUTTON_NAME = "&e%name%";

    /**
     * A literal $ sits before %amount%, so the currency sign comes from this text.
     */
    @ConfigAnnotation(path = "block_shop_menu.button.lore")
    public static List<String> BLOCK_SHOP_MENU_BUTTON_LORE = Collections.singletonList(
            "&ePrice: &f$%amount%"
    );

    /**
     * This and the next message carry no placeholders.
     */
    @ConfigAnnotation(path = "economy_handler_registration_failed")
    public static String ECONOMY_HANDLER_REGISTRATION_FAILED =
            "&cThe EconomyHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "block_shop_handler_registration_failed")
    public static String BLOCK_SHOP_HANDLER_REGISTRATION_FAILED =
            "&cThe BlockShopHandler has failed to load, please notify staff.";

    public BlockShopConfig(JavaPlugin source) {
        super(source, "block-shop");
    }

}
