/*
 * Registers the End listener with Bukkit's plugin manager when the End feature is enabled, giving
 * it the end handler and timer handler resolved from the API together with the plugin logger. Both
 * handlers must already be bound in the API when registerObjects runs.
 */
package cc.elrolio.damascus.bukkit.management.end.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.end.IEndHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.management.end.listener.EndListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class EndListenerRegistrationHandler implements IRegistrationHandler {

    DamascusPlugin instance;
    public static final String LOG_PREFIX = "[EndListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!EndConfig.ENABLED) {
            return;
        }

        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        // Taken before the try block so the catch can still use it for logging.
        final Logger logger = this.instance.getLogger();
        final PluginManager manager = this.instance.getServer().getPluginManager();

        try {
            // Both lookups happen before the listener is built, so if either one throws, the
            // listener is never registered.
            final IEndHandler endHandler = damascusAPI.get(IEndHandler.class);
            final ITimerHandler timerHandler = damascusAPI.get(ITimerHandler.class);
            // The filter keeps only objects that implement Bukkit's Listener and would drop any
            // other object without a log; the cast lets registerEvents accept it, with this plugin
            // as the owner.
            Stream.of(new EndListener(endHandler, timerHandler, logger))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException exception) {
            // Logged and not rethrown, so registerObjects returns normally and the End listener
            // stays unregistered.
            LogUtility.error(logger, "{} Failed to resolve required end listener dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
