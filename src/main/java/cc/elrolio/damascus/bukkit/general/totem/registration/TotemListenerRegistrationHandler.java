/*
 * Registers the totem event listener with Bukkit's plugin manager when totems are enabled. It
 * fetches the totem handler, cast to the concrete TotemHandler, and the team handler from the
 * DamascusAPI, builds a TotemListener from them and registers it against this plugin instance.
 */
package cc.elrolio.damascus.bukkit.general.totem.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.totem.handler.ITotemHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.general.totem.listener.TotemListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class TotemListenerRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[TotemListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the totem feature is disabled, the method returns before any module lookup or
        // listener registration.
        if (!TotemConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager pluginManager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            TotemHandler totemHandler = (TotemHandler) damascusAPI.get(ITotemHandler.class);
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            // The filter and map keep only the stream entries that implement Listener, so an entry
            // that does not implement it would be dropped without any error.
            Stream.of(
                    new TotemListener(totemHandler, teamHandler)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));
        } catch (IllegalStateException e) {
            // A lookup failure is logged with the class prefix and swallowed, which leaves the
            // plugin running with no totem listener.
            LogUtility.error(logger, "{} Error whilst registering totem listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
