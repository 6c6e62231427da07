/*
 * Builds the UHC listener from services looked up in the plugin API and registers it with the
 * Bukkit plugin manager. If a lookup throws IllegalStateException, nothing is registered and an
 * error is logged instead.
 */
package cc.elrolio.damascus.bukkit.general.uhc.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.uhc.listener.UHCListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class UHCListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    public static final String LOG_PREFIX = "[UHCListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final PluginManager manager = server.getPluginManager();

        try {
            // All three lookups happen before any listener is created, so one failed lookup stops
            // the listener from being registered.
            final ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
            final IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);
            final IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);

            // Each listener in the stream is filtered and cast to Listener, then registered with
            // this plugin as owner; more listeners can be added to the Stream.of arguments.
            Stream.of(
                    new UHCListener(this.instance, timerHandler, rankHandler, claimTeamService, server, logger)
                )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // Only IllegalStateException is caught here, which the catch treats as a failed module
            // lookup.
            LogUtility.error(logger, "{} Failed to register UHC listeners, module retrieval has failed", LOG_PREFIX);
        }
    }

}
