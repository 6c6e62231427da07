/*
 * When coupon drops are enabled, fetches the coupon handler bound in the plugin's API and
 * registers CouponDropCommand with the command handler. If an IllegalStateException is thrown
 * during the lookup or the registration, it logs an error and registers nothing more.
 */
package cc.elrolio.damascus.bukkit.general.coupons.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.coupons.handler.ICouponDropsHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.CouponDropsConfig;
import cc.elrolio.damascus.bukkit.general.coupons.command.CouponDropCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class CouponDropsCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[CouponDropsCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the feature is disabled, the method returns before the API is touched, so no
        // command is registered.
        if (!CouponDropsConfig.ENABLED)
            return;

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Only IllegalStateException from this lookup or the registration below is caught; any
            // other exception propagates to the caller.
            ICouponDropsHandler couponDropsHandler = damascusAPI.get(ICouponDropsHandler.class);

            // Each object in the Stream.of list is handed to registerCommand, so further coupon
            // commands can be added to the same list.
            Stream.of(
                            new CouponDropCommand(couponDropsHandler)
                    )
                    .forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // The "{}" placeholder is filled with LOG_PREFIX, so the log line names this handler.
            LogUtility.error(logger,
                    "{} Error whilst registering coupon drops commands, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
