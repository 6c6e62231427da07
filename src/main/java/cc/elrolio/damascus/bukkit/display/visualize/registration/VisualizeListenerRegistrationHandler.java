/*
 * Registers the visualize quit listener with the server's plugin manager. Registration runs in two
 * steps. First the visualize handler is resolved from the plugin's Damascus API. Then a
 * VisualizeListener is built around that handler and registered against this plugin. If an
 * IllegalStateException is thrown anywhere in that block, the error is logged and no listener is
 * registered.
 */
package cc.elrolio.damascus.bukkit.display.visualize.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.display.visualize.listener.VisualizeListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class VisualizeListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[VisualizeListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Logger logger = instance.getLogger();

        try {
            final IVisualizeHandler visualizeHandler = damascusAPI.get(IVisualizeHandler.class);

            // Both the handler lookup and listener construction sit inside the try block, so a
            // failed lookup never reaches registerEvents.
            final PluginManager manager = instance.getServer().getPluginManager();
            final VisualizeListener listener = new VisualizeListener(visualizeHandler);

            // The stream holds the single listener. The filter and cast narrow it to Listener
            // before registerEvents binds it to this plugin instance.
            Stream.of(listener)
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listenerObject -> manager.registerEvents(listenerObject, this.instance));
        } catch (final IllegalStateException exception) {
            // Only IllegalStateException is caught here; any other exception propagates to whoever
            // calls registerObjects.
            LogUtility.error(logger, "{} Failed to resolve required visualize listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage());
        }
    }
}
