package cc.elrolio.damascus.api.glowstone.handler;

import org.bukkit.inventory.ItemStack;

/**
 * Supplies the glowstone wand item and tells whether a given stack is one.
 */
public interface IGlowstoneMountainItemHandler {

    ItemStack getGlowstoneWand();


    boolean isGlowstoneWand(ItemStack itemStack);


}
