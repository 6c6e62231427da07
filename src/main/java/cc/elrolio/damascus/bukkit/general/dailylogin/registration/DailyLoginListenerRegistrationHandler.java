/*
 * Registers the daily login join listener with the Bukkit plugin manager when the daily login
 * feature is enabled. The daily login handler is fetched from the plugin's API and passed into the
 * listener, and the plugin instance is given as the owner of the registration. An
 * IllegalStateException thrown inside the try block is caught and logged rather than stopping
 * startup.
 */
package cc.elrolio.damascus.bukkit.general.dailylogin.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.dailylogin.handler.IDailyLoginHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DailyLoginConfig;
import cc.elrolio.damascus.bukkit.general.dailylogin.listener.DailyLoginListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class DailyLoginListenerRegistrationHandler implements IRegistrationHandler {
    
    private final DamascusPlugin instance;
    
    public static final String LOG_PREFIX = "[DailyLoginListenerRegistrationHandler]";
    
    @Override
    public void registerObjects() {
        // A disabled feature skips the whole step, so the join listener is never hooked up and no
        // error is logged.
        if (!DailyLoginConfig.ENABLED) return;
        final Server server = instance.getServer();
        final Logger logger = server.getLogger();
        // The plugin manager is fetched before the try block; registerEvents below needs it
        // together with the plugin instance as owner.
        final PluginManager manager = server.getPluginManager();
        
        try {
            final DamascusAPI damascusAPI = instance.getDamascusAPI();
            final IDailyLoginHandler handler = damascusAPI.get(IDailyLoginHandler.class);
            
            // The filter and cast narrow each element to Listener so registerEvents accepts it;
            // more listeners can be added to Stream.of and go through the same path.
            Stream.of(
                    new DailyLoginListener(handler)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
            
        } catch (IllegalStateException exception) {
            // Only IllegalStateException reaches this log line; other exceptions propagate to the
            // caller of registerObjects.
            LogUtility.error(logger, "{} Error whilst registering daily login listeners, module "
                    + "retrieval failed", LOG_PREFIX);
        }
    }
    
}
