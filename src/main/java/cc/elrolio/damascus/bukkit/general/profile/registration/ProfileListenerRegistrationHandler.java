/*
 * Registers the profile listeners with Bukkit's plugin manager during plugin setup. It resolves
 * the IProfileHandler from the plugin's DamascusAPI and builds the statistics and connection
 * listeners around it, along with the server and its logger. Each listener is then registered
 * under the plugin instance. An IllegalStateException thrown while resolving or registering is
 * logged with its message instead of propagating.
 */
package cc.elrolio.damascus.bukkit.general.profile.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.profile.listener.PlayerStatisticsListener;
import cc.elrolio.damascus.bukkit.general.profile.listener.ProfileConnectionListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class ProfileListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[ProfileListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            // Both listeners receive this same handler reference.
            final IProfileHandler profileHandler = damascusAPI.get(IProfileHandler.class);

            // Listeners are registered in stream order, statistics first, so a failure while
            // registering the second leaves the first registered.
            Stream.of(
                    new PlayerStatisticsListener(profileHandler, server, logger),
                    new ProfileConnectionListener(profileHandler, logger)
            ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(
                    logger,
                    "{} Failed to resolve profile listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }

}
