/*
 * Slows how fast common armor wears out. When a player's item would lose durability and its
 * material is in the listed armor set, the event is cancelled unless a random draw lets the damage
 * through. Null items and items outside the list keep normal damage.
 */
package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;

public class ArmorFixListener implements Listener {

    /**
     * Gold, iron, chainmail, leather and diamond pieces, compared as XMaterial values so each item
     * stack is matched by its cross-version material.
     */
    private static List<XMaterial> ALLOWED = Arrays.asList(
            XMaterial.GOLDEN_HELMET, XMaterial.GOLDEN_CHESTPLATE, XMaterial.GOLDEN_LEGGINGS, XMaterial.GOLDEN_BOOTS,
            XMaterial.IRON_HELMET, XMaterial.IRON_CHESTPLATE, XMaterial.IRON_LEGGINGS, XMaterial.IRON_BOOTS,
            XMaterial.CHAINMAIL_HELMET, XMaterial.CHAINMAIL_CHESTPLATE, XMaterial.CHAINMAIL_LEGGINGS, XMaterial.CHAINMAIL_BOOTS,
            XMaterial.LEATHER_HELMET, XMaterial.LEATHER_CHESTPLATE, XMaterial.LEATHER_LEGGINGS, XMaterial.LEATHER_BOOTS,
            XMaterial.DIAMOND_HELMET, XMaterial.DIAMOND_CHESTPLATE, XMaterial.DIAMOND_LEGGINGS, XMaterial.DIAMOND_BOOTS
    );

    private final Random random = new Random();

    @EventHandler
    public void onItemDamage(final PlayerItemDamageEvent event) {
        final ItemStack stack = event.getItem();

        if (stack == null) return;

        if (ALLOWED.contains(XMaterial.matchXMaterial(stack))) {
            // Armor only loses durability on a 1-in-N roll
            if(random.nextInt(EssentialsConfig.ARMOR_DURABILITY_FIX_CHANCE_SEED) == 0) return;

            event.setCancelled(true);
            return;
        }
    }

}
