/*
 * Registers the sell-sign listener with Bukkit's plugin manager when the sell-all feature is
 * enabled in config. It fetches the sell handler from the plugin's API and builds each listener
 * around it. An IllegalStateException during the lookup or the registration is logged with the
 * class prefix and not rethrown, so no listener is registered and startup continues.
 */
package cc.elrolio.damascus.bukkit.general.sellall.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.sellall.handler.ISellAllHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SellAllConfig;
import cc.elrolio.damascus.bukkit.general.sellall.listener.SellAllListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class SellAllListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SellAllListenerRegistrationHandler]";
    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!SellAllConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();

            ISellAllHandler sellAllHandler = damascusAPI.get(ISellAllHandler.class);

            // SellAllListener already implements Listener, so the filter keeps it; the cast types
            // the stream for registerEvents, which ties each listener to this plugin instance.
            Stream.of(
                    new SellAllListener(sellAllHandler)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // Only logged, so a missing sell handler leaves sell signs inert rather than failing
            // the caller.
            LogUtility.error(logger, "{} Error whilst registering sell all listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
