package cc.elrolio.damascus.bukkit.general.brewer.registration;

import cc.elrolio.damascus.api.brewer.IAutoBrewerHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AutoBrewerConfig;
import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.general.brewer.listener.AutoBrewerListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;

/**
 * Registers the auto brewer listener when the feature is enabled. If the brewer handler cannot be
 * resolved, nothing is registered and the error is logged instead.
 */
@RequiredArgsConstructor
public class AutoBrewerListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[AutoBrewerListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // The handler module is only added when the feature is enabled, so a disabled feature has
        // nothing to resolve.
        if (!AutoBrewerConfig.ENABLED) {
            // No listener is registered in that case.
            return;
        }

        var logger = this.instance.getLogger();
        var manager = this.instance.getServer().getPluginManager();

        try {
            // The listener works on the Bukkit handler itself (blocks, menus and storage), not
            // only on the API interface.
            if (!(this.instance.getDamascusAPI().get(IAutoBrewerHandler.class) instanceof AutoBrewerHandler handler)) {
                throw new IllegalStateException("The bound IAutoBrewerHandler is not the Bukkit AutoBrewerHandler");
            }

            // AutoBrewerListener implements Listener, so the filter always keeps it. Registering
            // with this plugin ties its handlers to the plugin's lifetime.
            Stream.of(new AutoBrewerListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException exception) {
            // Only the message is logged. registerObjects then returns normally with no listener
            // registered.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required auto brewer listener dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage());
        }
    }

}
