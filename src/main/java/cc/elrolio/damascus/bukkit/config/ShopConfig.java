/*
 * Holds the shop menu settings as public static fields tagged with ConfigAnnotation key paths, and
 * hands the plugin and the name "shop" to Config. Dotted paths such as
 * main_menu.categories.buy.type group three category buttons. Each button has a material name, a
 * display name, a lore list and a slot. The other fields are menu titles and player messages whose
 * %balance% and %amount% tokens stay as raw text here.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class ShopConfig extends Config {

    /**
     * The title holds a %balance% token and a box-drawing bar character, and both are left as
     * written.
     */
    @ConfigAnnotation(path = "main_menu.title")
    public static String MAIN_MENU_TITLE = "&eShop ┃ %balance%";

    @ConfigAnnotation(path = "main_menu.categories.buy.type")
    public static String MAIN_MENU_CATEGORIES_BUY_TYPE = "POPPY";

    @ConfigAnnotation(path = "main_menu.categories.buy.name")
    public static String MAIN_MENU_CATEGORIES_BUY_NAME = "&aBuy Shop";

    /**
     * Collections.emptyList() is immutable, so a lore default can only be replaced by assigning a
     * new list, not added to.
     */
    @ConfigAnnotation(path = "main_menu.categories.buy.lore")
    public static List<String> MAIN_MENU_CATEGORIES_BUY_LORE = Collections.emptyList();

    /**
     * The default slots 2, 4 and 6 are distinct. If two categories get the same slot number, both
     * buttons claim the same index.
     */
    @ConfigAnnotation(path = "main_menu.categories.buy.slot")
    public static int MAIN_MENU_CATEGORIES_BUY_SLOT = 2;

    @ConfigAnnotation(path = "main_menu.categories.sell.type")
    public static String MAIN_MENU_CATEGORIES_SELL_TYPE = "EMERALD";

    @ConfigAnnotation(path = "main_menu.categories.sell.name")
    public static String MAIN_MENU_CATEGORIES_SELL_NAME = "&cSell Shop";

    @ConfigAnnotation(path = "main_menu.categories.sell.lore")
    public static List<String> MAIN_MENU_CATEGORIES_SELL_LORE = Collections.emptyList();

    @ConfigAnnotation(path = "main_menu.categories.sell.slot")
    public static int MAIN_MENU_CATEGORIES_SELL_SLOT = 4;

    @ConfigAnnotation(path = "main_menu.categories.spawner.type")
    public static String MAIN_MENU_CATEGORIES_SPAWNER_TYPE = "SPAWNER";

    @ConfigAnnotation(path = "main_menu.categories.spawner.name")
    public static String MAIN_MENU_CATEGORIES_SPAWNER_NAME = "&eSpawner Shop";

    @ConfigAnnotation(path = "main_menu.categories.spawner.lore")
    public static List<String> MAIN_MENU_CATEGORIES_SPAWNER_LORE = Collections.emptyList();

    @ConfigAnnotation(path = "main_menu.categories.spawner.slot")
    public static int MAIN_MENU_CATEGORIES_SPAWNER_SLOT = 6;

    /**
     * This repeats the default "&aBuy Shop" of MAIN_MENU_CATEGORIES_BUY_NAME, but it is a separate
     * field under its own key.
     */
    @ConfigAnnotation(path = "buy_shop_title")
    public static String BUY_SHOP_TITLE = "&aBuy Shop";

    @ConfigAnnotation(path = "spawner_shop_title")
    public static String SPAWNER_SHOP_TITLE = "&aSpawner Shop";

    @ConfigAnnotation(path = "sell_shop_title")
    public static String SELL_SHOP_TITLE = "&cSell Shop";

    @ConfigAnnotation(path = "insufficient_funds")
    public static String INSUFFICIENT_FUNDS = "&cYou do not have enough money, you only have %amount%.";

    @ConfigAnnotation(path = "shop_only_in_spawn")
    public static String SHOP_ONLY_IN_SPAWN = "&cYou can only use shop in spawn!";

    /**
     * This is separate from SellAllConfig.ECONOMY_HANDLER_REGISTRATION_FAILED, which has the same
     * default text under a different key path. Changing one leaves the other as it was.
     */
    @ConfigAnnotation(path = "economy_handler_registration_failed")
    public static String ECONOMY_HANDLER_REGISTRATION_FAILED = "&cThe EconomyHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "shop_handler_registration_failed")
    public static String SHOP_HANDLER_REGISTRATION_FAILED = "&cThe ShopHandler has failed to load, please notify staff.";

    @ConfigAnnotation(path = "claim_team_service_registration_failed")
    public static String CLAIM_TEAM_SERVICE_REGISTRATION_FAILED = "&cThe ClaimTeamService has failed to load, please notify staff.";

    @ConfigAnnotation(path = "crowbar_service_registration_failed")
    public static String CROWBAR_SERVICE_REGISTRATION_FAILED = "&cThe CrowbarService has failed to load, please notify staff.";

    public ShopConfig(JavaPlugin plugin) {
        super(plugin, "shop");
    }

}
