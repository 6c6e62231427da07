/*
 * Registers the Kill the King death and quit listener with Bukkit, but only when the feature is
 * enabled in config. It resolves the shared handler from the plugin's API and passes it, the
 * server and the server logger into the listener. The plugin manager then binds the listener's
 * handlers to the plugin.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.general.event.killtheking.listener.KillTheKingListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class KillTheKingListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[KillTheKingListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!KillTheKingConfig.ENABLED) {
            return;
        }

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            // The listener and the commands receive the same bound handler instance, so a start
            // issued by a command becomes visible to the listener.
            IKillTheKingHandler killTheKingHandler = damascusAPI.get(IKillTheKingHandler.class);

            PluginManager manager = server.getPluginManager();
            // The stream is filtered to Listener instances. KillTheKingListener implements
            // Listener, so it always passes the filter, and registerEvents attaches its
            // @EventHandler methods to this plugin.
            Stream.of(
                    new KillTheKingListener(killTheKingHandler, server, logger)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // A resolution failure is logged and no listener is registered, so kings are never
            // cleared by a death or a quit.
            LogUtility.error(logger, "{} Failed to resolve required kill the king listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
