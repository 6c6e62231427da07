/*
 * Fetches the kit handler from the plugin's API and registers the kit sign listener with the
 * server's plugin manager, owned by this plugin. If fetching the handler throws
 * IllegalStateException, the error is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.kit.listener.KitSignListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class KitListenerRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;
    public static final String LOG_PREFIX = "[KitListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Logger logger = this.instance.getLogger();
        final PluginManager manager = this.instance.getServer().getPluginManager();
        try {
            final IKitHandler kitHandler = damascusAPI.get(IKitHandler.class);
            // The filter and cast keep the stream typed as Listener, so an entry that is not a
            // Listener would be skipped rather than break registration. KitSignListener always
            // passes.
            Stream.of(
                    new KitSignListener(kitHandler, logger)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException exception) {
            // Logged and not rethrown, so enabling carries on without kit sign handling.
            LogUtility.error(logger, "{} Failed to resolve required kit listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }

    }
}
