/*
 * Registers the world border event listener with Bukkit's plugin manager when the world border
 * feature is enabled. The listener is given the IWorldBorderHandler resolved from the plugin's API
 * and the plugin logger. Registration is done against this plugin instance, so Bukkit ties the
 * listener to this plugin.
 */
package cc.elrolio.damascus.bukkit.management.border.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.border.IWorldBorderHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.bukkit.management.border.listener.WorldBorderListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class WorldBorderListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[WorldBorderListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!WorldBorderConfig.ENABLED) return;

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        Logger logger = this.instance.getLogger();
        PluginManager manager = this.instance.getServer().getPluginManager();

        try {
            IWorldBorderHandler worldBorderHandler = damascusAPI.get(IWorldBorderHandler.class);

            // The filter keeps only Listener instances, so the cast that follows cannot fail, and
            // each remaining object is registered for this plugin.
            Stream.of(new WorldBorderListener(worldBorderHandler, logger))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // A lookup that throws IllegalStateException is logged with its message and the
            // listener is not registered; other exception types are not caught here.
            LogUtility.error(logger, "{} Failed to resolve required worldborder listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
