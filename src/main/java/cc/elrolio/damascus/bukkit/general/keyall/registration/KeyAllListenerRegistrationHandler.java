/*
 * Registers the key-all event listener with Bukkit's plugin manager when key-all is enabled in
 * config. The listener gets the key-all handler bound in the plugin's DamascusAPI. An
 * IllegalStateException during the lookup or registration is logged and not rethrown.
 */
package cc.elrolio.damascus.bukkit.general.keyall.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.general.keyall.handler.KeyAllHandler;
import cc.elrolio.damascus.bukkit.general.keyall.listener.KeyAllListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class KeyAllListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin    instance;

    public static final String          LOG_PREFIX = "[KeyAllListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!KeyAllConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager pluginManager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // The listener takes the concrete KeyAllHandler, so the bound IKeyAllHandler must be
            // that class. Any other implementation makes this cast throw ClassCastException, and
            // the catch below does not handle that type.
            KeyAllHandler keyAllHandler = (KeyAllHandler) damascusAPI.get(IKeyAllHandler.class);
            // The filter and cast narrow each element to Listener so registerEvents accepts it.
            // Passing the plugin instance as owner ties the registered handlers to this plugin.
            Stream.of(
                    new KeyAllListener((keyAllHandler))
            ).filter(Listener.class::isInstance)
                    .map     (Listener.class::cast)
                    .forEach (listener -> pluginManager.registerEvents(listener, instance));

        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering key all listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
