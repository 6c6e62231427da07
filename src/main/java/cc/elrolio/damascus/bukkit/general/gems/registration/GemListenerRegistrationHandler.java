/*
 * Registers GemListener with the server's plugin manager, owned by the plugin, when gems are
 * enabled, giving it the IGemHandler bound in the Damascus API; that binding must exist before
 * registerObjects runs.
 */
package cc.elrolio.damascus.bukkit.general.gems.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.general.gems.listener.GemListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class GemListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[GemListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Disabled gems skip both the lookup and the registration.
        if (!GemsConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IGemHandler handler = damascusAPI.get(IGemHandler.class);

            // The filter and cast narrow the stream to Listener for registerEvents; adding another
            // listener means adding it to Stream.of.
            Stream.of(new GemListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(x -> manager.registerEvents(x, this.instance));
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught and logged; a failure from the API lookup
            // leaves the listener unregistered, and other exceptions propagate.
            LogUtility.error(logger, "{} Error whilst registering gem listeners, module retrieval failed", LOG_PREFIX);
        }
    }

}
