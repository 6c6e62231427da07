package cc.elrolio.damascus.bukkit.kitmap.kitmastery.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.kitmastery.handler.IKitMasteryHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.handler.KitMasteryHandler;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.listener.KitMasteryListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers the kit mastery listener once the kit mastery module is available from the API.
 */
@RequiredArgsConstructor
public class KitMasteryListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    /**
     * Starts every log line of this handler.
     */
    public static final String LOG_PREFIX = "[KitMasteryListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When kit mastery is disabled, no listener is registered.
        if (!KitMasteryConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        // Listeners are registered against this plugin instance, so they are tied to its lifetime.
        final PluginManager manager = server.getPluginManager();

        // A failure to get the module is logged and not thrown, so the plugin keeps loading
        // without the kit mastery listener.
        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // The listener takes the concrete KitMasteryHandler, so the module registered under
            // the interface has to be that class.
            final KitMasteryHandler handler = (KitMasteryHandler) damascusAPI.get(IKitMasteryHandler.class);

            // Objects that are not Listeners are dropped without notice. More listeners added to
            // this stream go through the same filter.
            Stream.of(new KitMasteryListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException exception) {
            // Only the message is logged; the exception and its stack trace are not.
            LogUtility.error(logger, "{} Error whilst registering kit mastery listeners, module retrieval failed", LOG_PREFIX);
        }
    }

}
