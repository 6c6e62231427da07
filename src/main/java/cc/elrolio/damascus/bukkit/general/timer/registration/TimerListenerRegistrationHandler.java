/*
 * Builds the nine timer listeners and registers them with Bukkit's PluginManager under this
 * plugin. registerObjects resolves the six services they depend on from DamascusAPI and passes
 * each listener the subset it takes. Bukkit then binds their @EventHandler methods. A failed
 * lookup throws IllegalStateException before any listener is built, so nothing is registered and
 * the failure is logged.
 */
package cc.elrolio.damascus.bukkit.general.timer.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.timer.listener.CombatTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.EnderPearlTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.FishingRodTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.GodAppleTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.GoldenAppleTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.HomeTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.LogoutTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.StartingTimerListener;
import cc.elrolio.damascus.bukkit.general.timer.listener.StuckTimerListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Lombok generates a constructor taking only the plugin. Every other dependency is looked up when
 * registerObjects runs, so the DamascusAPI must hold the services by then.
 */
@RequiredArgsConstructor
public class TimerListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[TimerListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Logger logger = instance.getLogger();
        // The plugin manager is fetched once and reused for every registration.
        final PluginManager manager = instance.getServer().getPluginManager();

        try {
            final ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
            final IClaimHandler claimHandler = damascusAPI.get(IClaimHandler.class);
            final IVisualizeHandler visualizeHandler = damascusAPI.get(IVisualizeHandler.class);
            final ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);
            // The stuck handler is used only by StuckTimerListener. That listener receives it
            // after the timer and claim handlers, in the order its Lombok constructor expects.
            final IStuckHandler stuckHandler = damascusAPI.get(IStuckHandler.class);
            final IClaimTeamService claimTeamService = damascusAPI.get(IClaimTeamService.class);

            // Stream.of infers a common supertype for the mixed listener classes, so the filter
            // and cast restore the Listener type that registerEvents requires. An object not
            // implementing Listener is dropped without any log.
            Stream.of(
                    new CombatTimerListener(instance, timerHandler, claimHandler, claimTeamService, visualizeHandler),
                    new EnderPearlTimerListener(instance, timerHandler),
                    new GodAppleTimerListener(instance, timerHandler),
                    new GoldenAppleTimerListener(instance, timerHandler),
                    new HomeTimerListener(teamHandler, logger),
                    new LogoutTimerListener(instance, timerHandler),
                    new StartingTimerListener(instance, timerHandler, claimHandler, teamHandler, claimTeamService),
                    new StuckTimerListener(instance, timerHandler, claimHandler, stuckHandler),
                    new FishingRodTimerListener(instance, timerHandler, logger)
            ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException ex) {
            LogUtility.error(logger, "{} Failed to resolve required timer listener dependencies: {}", LOG_PREFIX, ex.getMessage());
        }
    }

}
