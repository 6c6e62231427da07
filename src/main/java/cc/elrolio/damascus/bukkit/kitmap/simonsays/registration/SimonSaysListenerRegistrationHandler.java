/*
 * Registers the Simon Says event listener with the server's plugin manager when the feature is
 * enabled. It fetches the bound ISimonSaysHandler from the plugin API and passes it to the
 * listener, which is registered under this plugin. A failed lookup, signalled by
 * IllegalStateException, is logged and leaves no listener registered.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.listener.SimonSaysListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class SimonSaysListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SimonSaysListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // With the feature disabled, no listener is registered and nothing is looked up.
        if (!SimonSaysConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();
        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            ISimonSaysHandler handler = damascusAPI.get(ISimonSaysHandler.class);

            // Only objects that are Listener instances are cast and registered; any other object
            // in the stream would be skipped.
            Stream.of(
                    new SimonSaysListener(handler)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // The exception is not logged, only the prefixed message.
            LogUtility.error(logger, "{} Error whilst registering simon says listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
