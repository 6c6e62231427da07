/*
 * When coupon drops are enabled, fetches the coupon handler bound in the plugin's API, wraps it in
 * a CouponDropsListener and registers that listener with Bukkit's plugin manager. If an
 * IllegalStateException is thrown during the lookup or the registration, it logs an error and no
 * listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.coupons.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.coupons.handler.ICouponDropsHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.CouponDropsConfig;
import cc.elrolio.damascus.bukkit.general.coupons.listener.CouponDropsListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class CouponDropsListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[CouponDropsListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the feature is disabled, the method returns before any lookup, so pickups of coupon
        // items are not intercepted.
        if (!CouponDropsConfig.ENABLED)
            return;

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // The same handler instance goes to the listener, so isCoupon() and redeem() act on
            // the binding registered in the API.
            ICouponDropsHandler couponDropsHandler = damascusAPI.get(ICouponDropsHandler.class);

            // The filter and the cast let the list hold objects of any type; only those that
            // implement Listener are registered, which includes CouponDropsListener.
            Stream.of(
                            new CouponDropsListener(couponDropsHandler)
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // The "{}" placeholder is filled with LOG_PREFIX, so the log line names this handler.
            LogUtility.error(logger,
                    "{} Error whilst registering coupon drops listeners, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
