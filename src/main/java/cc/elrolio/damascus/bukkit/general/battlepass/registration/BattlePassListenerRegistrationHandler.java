/*
 * Registers the battle pass event listener with Bukkit when the battle pass is enabled. This
 * depends on two modules: the event module is optional, and the battle pass module is required. If
 * the event module is absent, the method logs at info level and skips registration. A failed
 * module lookup is logged as an error instead of being thrown.
 */
package cc.elrolio.damascus.bukkit.general.battlepass.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.battlepass.handler.IBattlePassHandler;
import cc.elrolio.damascus.api.event.handler.IEventHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.general.battlepass.handler.BattlePassHandler;
import cc.elrolio.damascus.bukkit.general.battlepass.listener.BattlePassEventListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class BattlePassListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[BattlePassListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!BattlePassConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager pluginManager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();

            // maybe returns an Optional instead of failing, so an absent event module is a normal
            // skip rather than an error.
            final Optional<IEventHandler> eventHandler = damascusAPI.maybe(IEventHandler.class);

            if (!eventHandler.isPresent()) {
                LogUtility.info(
                        logger,
                        "{} Event handler module not present, skipping battle pass event listeners",
                        LOG_PREFIX
                );

                return;
            }

            // The cast requires the bound IBattlePassHandler to be the concrete BattlePassHandler,
            // because the listener's constructor takes that type.
            final BattlePassHandler battlePassHandler = (BattlePassHandler) damascusAPI.get(IBattlePassHandler.class);

            // The isInstance filter keeps only objects that implement Bukkit's Listener. Anything
            // that does not implement it is dropped silently instead of reaching registerEvents.
            Stream.of(
                    new BattlePassEventListener(battlePassHandler, eventHandler.get())
            ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));

        } catch (final IllegalStateException exception) {
            // The catch is for a failed IBattlePassHandler lookup. The event module check above
            // has already returned early when that module is absent.
            LogUtility.error(
                    logger,
                    "{} Error whilst registering battle pass listeners, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
