/*
 * Registers the mines event listener with Bukkit's plugin manager when mines are enabled in
 * config. registerObjects fetches the mines and team modules from the plugin's API and builds a
 * MinesListener from them. It registers that listener under this plugin so Bukkit delivers events
 * to its handlers. If a module lookup throws IllegalStateException, the error is logged and no
 * listener is registered.
 */
package cc.elrolio.damascus.bukkit.hcf.mines.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.bukkit.hcf.mines.listener.MinesListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class MinesListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[" + MinesListenerRegistrationHandler.class.getSimpleName() + "]";

    @Override
    public void registerObjects() {
        // The early return skips the module lookups, so a disabled feature neither registers
        // anything nor logs an error.
        if (!MinesConfig.ENABLED) {
            return;
        }

        final Server server = instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = instance.getDamascusAPI();
            final IMinesHandler minesHandler = damascusAPI.get(IMinesHandler.class);
            final ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            // The isInstance filter and cast let the stream hold broader types; an entry that is
            // not a Listener is dropped silently instead of failing registration.
            Stream.of(
                            new MinesListener(minesHandler, teamHandler)
                    ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger,
                    "{} Error whilst registering mines listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }

}
