/*
 * Registers the combat-log event listeners with the server's plugin manager, using the plugin as
 * their owner. registerObjects looks up the combat-log and timer handlers from the API and always
 * registers the combat-log listener with them. The deathban listener also needs the deathban and
 * rank handlers and is registered only when MainConfig.KIT_MAP is false. If any lookup throws
 * IllegalStateException, the error is logged, and listeners registered before the failure stay
 * registered.
 */
package cc.elrolio.damascus.bukkit.general.pvp.combatlog.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.combatlog.handler.ICombatLogHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.general.pvp.combatlog.listener.CombatLogDeathbanListener;
import cc.elrolio.damascus.bukkit.general.pvp.combatlog.listener.CombatLogListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class CombatLogListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[CombatLogListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        DamascusAPI damascusAPI = instance.getDamascusAPI();
        Logger logger = instance.getLogger();

        PluginManager manager = instance.getServer().getPluginManager();

        try {
            ICombatLogHandler combatLogHandler = damascusAPI.get(ICombatLogHandler.class);
            ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);

            // Each element that is a Listener is cast and registered with the plugin as owner; any
            // element that is not a Listener is dropped without a message.
            Stream.of(
                    new CombatLogListener(instance, combatLogHandler, timerHandler, logger)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));

            // These two handlers are looked up only in this branch, so a missing deathban or rank
            // handler causes no error when KIT_MAP is true.
            if (!MainConfig.KIT_MAP) {
                IDeathBanHandler deathBanHandler = damascusAPI.get(IDeathBanHandler.class);
                IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);

                manager.registerEvents(new CombatLogDeathbanListener(instance, combatLogHandler, deathBanHandler,
                        timerHandler, rankHandler, logger), instance);
            }
        } catch (IllegalStateException exception) {
            // Only the exception message is logged; the stack trace is not passed on.
            LogUtility.error(logger, "{} Failed to resolve required combatlog listener dependencies: {}",
                    LOG_PREFIX, exception.getMessage());
        }
    }
}
