/*
 * Registers SpawnerTrackerListener if SpawnerTrackerConfig.ENABLED is set; otherwise it only logs
 * that the module is skipped. The listener needs ISpawnerTrackerHandler, which is fetched from the
 * plugin's DamascusAPI. That handler must already be bound there when registerObjects runs, or the
 * lookup throws, only an error is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.spawnertracker.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.spawnertracker.handler.ISpawnerTrackerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SpawnerTrackerConfig;
import cc.elrolio.damascus.bukkit.general.spawnertracker.listener.SpawnerTrackerListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers the spawner tracker listener when the config enables the module; it depends on the
 * spawner tracker handler.
 */
@RequiredArgsConstructor
public class SpawnerTrackerListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SpawnerTrackerListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!SpawnerTrackerConfig.ENABLED) {
            LogUtility.info(this.instance.getLogger(), "[SpawnerTracker] disabled via config \u2014 skipping.");
            return;
        }

        Server server = this.instance.getServer();
        // The error path logs through the server logger, while the disabled message above uses the
        // plugin logger.
        Logger log = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            // Throws IllegalStateException when the spawner tracker handler is not available,
            // which skips registration below.
            ISpawnerTrackerHandler spawnerTrackerHandler = this.instance.getDamascusAPI().get(ISpawnerTrackerHandler.class);

            // The filter and cast keep only Listener instances. Each one is registered against
            // this plugin, so Bukkit ties its handlers to it.
            Stream.of(
                    new SpawnerTrackerListener(spawnerTrackerHandler)
            ).filter(Listener.class::isInstance)
             .map(Listener.class::cast)
             .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(log, "{} Error whilst registering spawner tracker listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
