/*
 * Registers the spawner grounds listener with Bukkit's plugin manager when the module is enabled
 * in config. It hands the listener the spawner grounds handler obtained from the plugin's API. An
 * IllegalStateException raised while doing so is logged and registration is skipped.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SpawnerGroundsConfig;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.listener.SpawnerGroundsListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers the spawner grounds listeners.
 */
@AllArgsConstructor
public class SpawnerGroundsListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * Supplies the server, the API and the owning plugin for registerEvents.
     */
    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[SpawnerGroundsListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // skipped when the module is disabled in config
        if (!SpawnerGroundsConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        // Fetched before the try block, along with the logger that the catch block uses.
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Must be fetched before the listener is built, since the listener keeps this handler
            // and queries it when handling events.
            ISpawnerGroundsHandler spawnerGroundsHandler = damascusAPI.get(ISpawnerGroundsHandler.class);

            Stream.of(
                            new SpawnerGroundsListener(spawnerGroundsHandler)
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // Logged without rethrowing, so the listener simply stays unregistered.
            LogUtility.error(
                    logger,
                    "{} Error whilst registering spawner grounds listeners, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }

}
