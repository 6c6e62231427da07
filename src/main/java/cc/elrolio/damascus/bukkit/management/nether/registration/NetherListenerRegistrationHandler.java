/*
 * Builds the nether portal listener and registers it with Bukkit under this plugin when the nether
 * feature is enabled. It resolves the nether handler, team handler and claim team service from the
 * API and passes them into the listener. If any lookup throws IllegalStateException, no listener
 * is registered and an error is logged.
 */
package cc.elrolio.damascus.bukkit.management.nether.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.nether.INetherHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.management.nether.listener.NetherListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class NetherListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[NetherListenerRegistrationHandler]";
    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!NetherConfig.ENABLED) {
            return;
        }

        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Logger logger = this.instance.getLogger();
        final PluginManager pluginManager = this.instance.getServer().getPluginManager();

        try {
            // All three dependencies are resolved before the listener is constructed, so one
            // failed lookup means no listener is registered at all.
            final INetherHandler handler = damascusAPI.get(INetherHandler.class);
            final ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);
            final IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);

            // The filter and cast keep only Listener instances; NetherListener implements
            // Listener, so it always passes.
            Stream.of(
                            new NetherListener(handler, teamHandler, claimTeamService, logger)
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Failed to resolve required nether listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
