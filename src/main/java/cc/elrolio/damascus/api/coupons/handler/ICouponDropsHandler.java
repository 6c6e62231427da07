/*
 * Declares a loadable, unloadable module that drops coupons, tells whether an item stack is a
 * coupon and redeems one for a player. Its drop returns an Optional location.
 */
package cc.elrolio.damascus.api.coupons.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ICouponDropsHandler extends IBoundModule, ILoadable, IUnloadable {

    Optional<Location> drop();

    boolean isCoupon(ItemStack item);

    void redeem(Player player);

}
