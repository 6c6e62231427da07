/*
 * Loadable bound-module contract that prices one item stack and sells a player's items, returning
 * the count and earnings as a SellAllResult.
 */
package cc.elrolio.damascus.api.sellall.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.sellall.wrapper.SellAllResult;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ISellAllHandler extends IBoundModule, ILoadable {

    double getPrice(ItemStack itemStack);

    SellAllResult sellItems(Player player);

}
