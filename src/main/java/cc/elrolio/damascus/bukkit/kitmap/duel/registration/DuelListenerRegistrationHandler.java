/*
 * When duels are enabled, fetches the duel handler from the DamascusAPI and casts it to
 * DuelHandler. It then registers a DuelListener built on it with Bukkit's PluginManager under this
 * plugin. An IllegalStateException during the lookup is logged with LOG_PREFIX rather than thrown.
 */
package cc.elrolio.damascus.bukkit.kitmap.duel.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.duel.handler.IDuelHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;
import cc.elrolio.damascus.bukkit.kitmap.duel.listener.DuelListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class DuelListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[DuelListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Disabled duels mean no duel listener is registered at all.
        if (!DuelConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final DuelHandler handler = (DuelHandler) damascusAPI.get(IDuelHandler.class);

            // The filter keeps only objects implementing Listener, so anything else added to this
            // stream is skipped rather than failing the cast.
            Stream.of(new DuelListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));

        } catch (final IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering duel listeners, module retrieval failed", LOG_PREFIX);
        }
    }

}
