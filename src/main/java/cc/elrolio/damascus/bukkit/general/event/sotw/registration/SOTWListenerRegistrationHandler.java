/*
 * Registers the SOTW event listener with Bukkit's plugin manager on behalf of this plugin. It
 * resolves ISOTWHandler through DamascusAPI and passes it, the plugin and the plugin logger to a
 * single SOTWListener. If the lookup throws IllegalStateException, the error is logged and the
 * listener is never created.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.sotw.listener.SOTWListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class SOTWListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SOTWListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        PluginManager manager = this.instance.getServer().getPluginManager();
        Logger logger = this.instance.getLogger();

        try {
            ISOTWHandler sotwHandler = damascusAPI.get(ISOTWHandler.class);

            // The filter and cast keep only objects that implement Listener, so any entry added
            // here that does not implement it is skipped silently rather than registered.
            Stream.of(
                    new SOTWListener(this.instance, sotwHandler, logger)
            ).filter(Listener.class::isInstance)
             .map(Listener.class::cast)
             .forEach(listener -> {
                 // Passing this.instance as the owner lets Bukkit unregister the listener together
                 // with the plugin's other listeners when the plugin is disabled.
                 manager.registerEvents(listener, this.instance);
             });
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Failed to resolve sotw listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
