/*
 * Registers the voucher event listener with Bukkit's plugin manager when vouchers are enabled in
 * config. It fetches the voucher handler from the plugin's API, casts it to the concrete
 * VoucherHandler the listener takes, and registers the listener under this plugin. An
 * IllegalStateException along the way is logged instead of propagated.
 */
package cc.elrolio.damascus.bukkit.general.voucher.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.voucher.handler.IVoucherHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.general.voucher.handler.VoucherHandler;
import cc.elrolio.damascus.bukkit.general.voucher.listener.VoucherListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class VoucherListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[VoucherListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // Disabled vouchers skip registration entirely, so no voucher events are handled.
        if (!VoucherConfig.ENABLED) return;

        Server        server        = this.instance.getServer();
        Logger        logger        = server.getLogger();
        PluginManager pluginManager = server.getPluginManager();

        try {
            final DamascusAPI   damascusAPI = this.instance.getDamascusAPI();
            final VoucherHandler voucherHandler = (VoucherHandler) damascusAPI.get(IVoucherHandler.class);

            // The filter drops any object that is not a Listener before the cast. Only Listener
            // instances reach registerEvents, which binds them to this plugin as their owner.
            Stream.of(new VoucherListener(voucherHandler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering voucher listeners, module retrieval failed", LOG_PREFIX);
        }
    }

}
