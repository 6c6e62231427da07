/*
 * Registers the glowstone mountain event listener with Bukkit's plugin manager, with the plugin
 * instance as its owner. The mountain handler is fetched once from DamascusAPI and handed to the
 * listener along with the server logger. If that lookup throws IllegalStateException, the error is
 * logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.glowstone.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.glowstone.listener.GlowstoneMountainListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class GlowstoneMountainListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[GlowstoneMountainListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            IGlowstoneMountainHandler glowstoneMountainHandler = damascusAPI.get(IGlowstoneMountainHandler.class);

            // The stream keeps only elements that implement Listener and then casts them, so an
            // entry that is not a Listener is skipped rather than causing a ClassCastException.
            // Further listeners can be added to Stream.of in the same way.
            Stream.of(
                    new GlowstoneMountainListener(glowstoneMountainHandler, logger)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering glowstone mountains listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
