/*
 * Registers the bottle listener with the server's plugin manager when the bottle module is enabled
 * in config. Before registering, it asks the plugin for its API; if that call throws
 * IllegalStateException, nothing is registered and an error is logged instead.
 */
package cc.elrolio.damascus.bukkit.general.bottlexp.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BottleXpConfig;
import cc.elrolio.damascus.bukkit.general.bottlexp.listener.BottleXpListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class BottleXpListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[BottleXpListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!BottleXpConfig.ENABLED) {
            LogUtility.info(instance.getLogger(), "[BottleXp] disabled via config \u2014 skipping.");
            return;
        }

        final Server server = this.instance.getServer();
        // The error path logs to the server's logger, while the disabled path above logs to the
        // plugin's own logger.
        final Logger logger = server.getLogger();
        final PluginManager pluginManager = server.getPluginManager();

        try {
            // The return value is unused; the call only acts as a check that can fail before any
            // listener is registered.
            this.instance.getDamascusAPI();

            // Objects that do not implement Listener are filtered out instead of failing the cast.
            Stream.of(
                    new BottleXpListener()
            ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));

        } catch (final IllegalStateException exception) {
            LogUtility.error(
                    logger,
                    "{} Error whilst registering bottle xp listeners, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }

}
