/*
 * Registers the playtime listener with Bukkit's plugin manager, with the plugin instance as its
 * owner, only when PlaytimeConfig.ENABLED is true. The listener is built around the
 * IPlaytimeHandler fetched from the plugin's DamascusAPI, and a failed lookup is logged instead of
 * thrown.
 */
package cc.elrolio.damascus.bukkit.general.playtime.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PlaytimeConfig;
import cc.elrolio.damascus.bukkit.general.playtime.listener.PlaytimeListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class PlaytimeListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[PlaytimeListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!PlaytimeConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final IPlaytimeHandler handler = damascusAPI.get(IPlaytimeHandler.class);

            // The filter and cast keep only Listener instances, so registerEvents receives a typed
            // Listener. An element that is not a Listener would be skipped with no log entry.
            Stream.of(
                    new PlaytimeListener(handler)
            ).filter(Listener.class::isInstance)
            .map(Listener.class::cast)
            .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException exception) {
            // An IllegalStateException from the lookup or from registration ends the try block and
            // is logged with LOG_PREFIX, so nothing propagates to the caller.
            LogUtility.error(logger, "{} Error whilst registering playtime listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
