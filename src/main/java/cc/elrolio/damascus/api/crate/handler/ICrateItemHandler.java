/*
 * Declares how a crate's key item is built in a given amount and how an item is recognised as that
 * crate's key.
 */
package cc.elrolio.damascus.api.crate.handler;

import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;

import org.bukkit.inventory.ItemStack;

public interface ICrateItemHandler {

    ItemStack getCrateKeyItem(CrateWrapper wrapper, int amount);

    boolean isCrateKey(CrateWrapper wrapper, ItemStack itemStack);

}
