/*
 * Declares a spawner shop: getEntries lists the offers, createSpawner turns an entry into an
 * ItemStack, and buy attempts a purchase for a Player and returns one of four PurchaseResult
 * outcomes.
 */
package cc.elrolio.damascus.api.spawnershop.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.spawnershop.wrapper.SpawnerShopEntry;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ISpawnerShopHandler extends IBoundModule, ILoadable, IUnloadable {

  /**
   * Outcome of buy. BOUGHT is the only success; the other three each name a reason the purchase
   * did not happen.
   */
  enum PurchaseResult {
    BOUGHT, INSUFFICIENT_FUNDS, DISABLED, NO_ECONOMY
  }

  Collection<SpawnerShopEntry> getEntries();

  ItemStack createSpawner(SpawnerShopEntry entity);

  PurchaseResult buy(Player buyer, SpawnerShopEntry entity);
}
