/*
 * Registers the player settings event listener with Bukkit's plugin manager when the settings
 * feature is enabled in config. The settings handler is looked up from the plugin's API and given
 * to the listener, which then loads and saves settings on login and quit. An IllegalStateException
 * raised inside the try block is logged instead of propagated, so if the lookup throws, the
 * listener is never registered and settings are never loaded or saved by it.
 */
package cc.elrolio.damascus.bukkit.general.settings.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PlayerSettingsConfig;
import cc.elrolio.damascus.bukkit.general.settings.listener.PlayerSettingsListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class PlayerSettingsListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[PlayerSettingsListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the feature is disabled this returns early, so no listener is registered and
        // nothing is logged.
        if (!PlayerSettingsConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            IPlayerSettingsHandler handler = damascusAPI.get(IPlayerSettingsHandler.class);

            // The filter and cast keep only Listener objects; PlayerSettingsListener implements
            // Listener, so the single listener passes through and is registered against this
            // plugin instance.
            Stream.of(new PlayerSettingsListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // {} in the message is the slot that receives LOG_PREFIX, so the log line names this
            // handler.
            LogUtility.error(logger, "{} Error whilst registering player settings listeners, module retrieval failed", LOG_PREFIX);
        }
    }

}
