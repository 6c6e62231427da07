package cc.elrolio.damascus.bukkit.general.pvp.refill.util;

import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XPotion;

import lombok.experimental.UtilityClass;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;

/**
 * Builds the healing item used to fill the refill chest.
 */
@UtilityClass
public class RefillUtil {
    /**
     * Returns the item to use in the refill inventory. <br>
     * In soup mode this is a mushroom stew, otherwise an instant health 2 splash potion. <br>
     *
     * @return The ItemStack to fill the refill inventory with
     */
    public ItemStack getItem() {
        // Soup mode swaps the potion for a mushroom stew item.
        if (!(MainConfig.SOUP_MODE)) {
            return createSplashInstantHealthTwoPotion();
        } else {
            return XMaterial.MUSHROOM_STEW.parseItem();
        }
    }

    /**
     * Returns a splash potion that is an instant health 2 potion.
     *
     * @return The ItemStack representing the splash potion
     */
    private static ItemStack createSplashInstantHealthTwoPotion() {
        // Create a new ItemStack of splash potion
        ItemStack potion = XMaterial.SPLASH_POTION.parseItem();

        // Falls back to a plain potion on versions where the splash potion material cannot be
        // parsed.
        if (potion == null) {
            // If the item could not be parsed, create a normal potion item
            potion = new ItemStack(Material.POTION, 1);
        }

        // Retrieve the meta data of the potion
        PotionMeta meta = (PotionMeta) potion.getItemMeta();

        if (meta == null) {
            // A potion item without PotionMeta cannot carry the effect, so this fails loudly
            // instead of handing out a plain potion.
            throw new IllegalStateException("Failed to create PotionMeta for splash potion.");
        }

        // Build the instant health effect
        PotionEffect effect = XPotion.INSTANT_HEALTH.buildPotionEffect(1, 2);

        // Duration 1 is enough because instant health applies at once; amplifier 2 is passed to
        // XPotion as given.
        meta.addCustomEffect(effect, true);  // overwrite any existing effect of the same type

        // Meta is written back before the durability change; the legacy data value below is what
        // marks the item as a splash health potion on old servers.
        potion.setItemMeta(meta);

        // Servers older than 1.9 need the legacy data value for the potion type
        if (!XMaterial.supports(9))
            potion.setDurability((short) 16421);

        return potion;
    }
}
