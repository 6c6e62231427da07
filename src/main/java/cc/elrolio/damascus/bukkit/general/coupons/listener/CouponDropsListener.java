/*
 * Turns a player's pickup of a coupon item into a redemption: the pickup is cancelled, the item
 * entity is removed, and the handler's redeem() runs for that player.
 */
package cc.elrolio.damascus.bukkit.general.coupons.listener;

import cc.elrolio.damascus.api.coupons.handler.ICouponDropsHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

@RequiredArgsConstructor
public class CouponDropsListener implements Listener {

    private final ICouponDropsHandler couponDropsHandler;

    /**
     * Because ignoreCancelled is true, pickups that an earlier listener already cancelled never
     * reach this method.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPickup(PlayerPickupItemEvent event) {
        if (!couponDropsHandler.isCoupon(event.getItem().getItemStack()))
            return;

        // Cancelling keeps the coupon out of the inventory. Removing the entity afterwards stops
        // anyone from picking it up and redeeming it again.
        event.setCancelled(true);
        event.getItem().remove();
        couponDropsHandler.redeem(event.getPlayer());
    }
}
