/*
 * Registers the gem flip event listener with Bukkit when gem flip is enabled in config. It fetches
 * the gem flip handler from the plugin's API registry, builds the listener around it and registers
 * it under this plugin. If the lookup fails with IllegalStateException, it logs an error and
 * registers nothing.
 */
package cc.elrolio.damascus.bukkit.kitmap.gemflip.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.gemflip.handler.IGemFlipHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.listener.GemFlipListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class GemFlipListenerRegistrationHandler implements IRegistrationHandler {

    DamascusPlugin instance;

    public static final String LOG_PREFIX = "[GemFlipListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the config flag is false, it returns before any lookup or registration.
        if (!GemFlipConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Requires the binding for IGemFlipHandler to be the concrete GemFlipHandler, because
            // the listener takes that type.
            GemFlipHandler handler = (GemFlipHandler) damascusAPI.get(IGemFlipHandler.class);

            // The filter drops any entry that is not a Listener instead of failing, and the cast
            // then narrows the stream to Listener. Each entry that remains is registered with this
            // plugin as its owner.
            Stream.of(
                new GemFlipListener(handler)
            )
            .filter(Listener.class::isInstance)
            .map(Listener.class::cast)
            .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // The exception is not logged, only this prefixed message.
            LogUtility.error(logger, "{} Error whilst registering gem flip listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
