/*
 * Registers the rod cooldown listener with the server's plugin manager when the feature is
 * enabled, and otherwise logs that it is skipped. Registration runs inside a try, so an
 * IllegalStateException is logged under this class's prefix instead of propagating.
 */
package cc.elrolio.damascus.bukkit.general.rodcooldown.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.RodCooldownConfig;
import cc.elrolio.damascus.bukkit.general.rodcooldown.listener.RodCooldownListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class RodCooldownListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[RodCooldownListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!RodCooldownConfig.ENABLED) {
            // The disabled message goes through the plugin's logger, while the error below uses
            // the server's logger.
            LogUtility.info(instance.getLogger(), "[RodCooldown] disabled via config \u2014 skipping.");
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            // The returned API is not used; the call sits in the try so that an
            // IllegalStateException from it stops registration and reaches the catch.
            instance.getDamascusAPI();

            // A new listener is built on every call, so each call registers another instance with
            // its own empty cooldown map.
            Stream.of(
                    new RodCooldownListener()
            ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering rod cooldown listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
