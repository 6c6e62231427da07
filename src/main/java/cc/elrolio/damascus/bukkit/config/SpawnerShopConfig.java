/*
 * Holds the spawner shop settings as public static fields tagged with ConfigAnnotation key paths,
 * and hands the plugin and the name "spawner-shop" to Config. It covers the menu title, the
 * purchase and refusal messages, the list of spawners, the price lore and a filler material name.
 */
package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class SpawnerShopConfig extends Config {

    @ConfigAnnotation(path = "enabled")
    public static boolean ENABLED = true;

    @ConfigAnnotation(path = "spawner_shop_menu_title")
    public static String MENU_TITLE = "&8Spawner Shop &7(%balance%)";

    @ConfigAnnotation(path = "spawner_shop_purchase_message")
    public static String PURCHASE_MESSAGE = "&aYou bought a &f%spawner_type% &aspawner for &f%price%&a.";

    @ConfigAnnotation(path = "spawner_shop_insufficient_funds_message")
    public static String INSUFFICIENT_FUNDS_MESSAGE = "&cYou need &f%price% &cto buy that spawner, you have &f%balance%&c.";

    @ConfigAnnotation(path = "spawner_shop_disabled_message")
    public static String DISABLED_MESSAGE = "&cThat spawner is not for sale.";

    /**
     * Each entry is pipe-separated: a type, a whole-number price, and true or false, followed by a
     * trailing pipe with nothing after it, as in "BLAZE|75000|true|". PIG_ZOMBIE is the only
     * default set to false.
     */
    @ConfigAnnotation(path = "spawner_shop_spawners")
    public static List<String> SPAWNERS = Arrays.asList(
        "ZOMBIE|25000|true|",
        "SKELETON|25000|true|",
        "SPIDER|30000|true|",
        "CREEPER|40000|true|",
        "BLAZE|75000|true|",
        "PIG_ZOMBIE|60000|false|",
        "IRON_GOLEM|150000|true|"
    );

    /**
     * There are four lines, two of them blank, and %price% appears in the second. Arrays.asList
     * makes the default fixed-size.
     */
    @ConfigAnnotation(path = "spawner_shop_price_lore")
    public static List<String> PRICE_LORE = Arrays.asList(
        "",
        "&7Price: &a%price%",
        "",
        "&eClick to purchase."
    );

    /**
     * This is a material name kept as text, and nothing in this class checks it.
     */
    @ConfigAnnotation(path = "spawner_shop_filler_material")
    public static String FILLER_MATERIAL = "GRAY_STAINED_GLASS_PANE";

    public SpawnerShopConfig(JavaPlugin plugin) {
        super(plugin, "spawner-shop");
    }

}
