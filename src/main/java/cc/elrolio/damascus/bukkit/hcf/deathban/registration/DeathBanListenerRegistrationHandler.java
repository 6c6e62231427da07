/*
 * Builds the death ban listener and registers it with Bukkit's plugin manager under this plugin.
 * The death ban, rank and lives handlers are required from DamascusAPI. The arena handler is
 * optional and is passed as null when absent. If resolving a required handler throws
 * IllegalStateException, the error is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.deathban.listener.DeathBanListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class DeathBanListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    /**
     * Put in front of every log message from this class to mark where it came from.
     */
    public static final String LOG_PREFIX = "[DeathBanListenerRegistrationHandler]";

    @Override
    public void registerObjects() {

        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Logger logger = instance.getLogger();

        final PluginManager pluginManager = instance
                .getServer()
                .getPluginManager();

        try {

            // get is used for the three handlers the listener needs. An IllegalStateException here
            // jumps to the catch before the listener is created.
            final IDeathBanHandler deathBanHandler = damascusAPI.get(IDeathBanHandler.class);
            final IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);
            final ILivesHandler livesHandler = damascusAPI.get(ILivesHandler.class);

            // maybe(...).orElse(null) lets registration go ahead without an arena module, and
            // DeathBanListener then receives null for it. The filter and cast keep only Listener
            // instances, so anything else in the stream is skipped instead of failing the cast.
            // Each listener is registered with the plugin instance as its owner.
            Stream
                    .of(
                            new DeathBanListener(
                                    instance,
                                    deathBanHandler,
                                    rankHandler,
                                    livesHandler,
                                    logger,
                                    damascusAPI.maybe(IDeathBanArenaHandler.class).orElse(null)
                            )
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(
                            listener -> pluginManager
                                    .registerEvents(
                                            listener,
                                            instance
                                    )
                    );

        } catch(IllegalStateException exception) {
            // The two {} markers take LOG_PREFIX and the exception message, in that order.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required deathban listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }

    }

}
