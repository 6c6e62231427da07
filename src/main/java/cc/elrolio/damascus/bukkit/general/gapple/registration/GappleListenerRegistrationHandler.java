/*
 * Registers a GoldenAppleListener with Bukkit's plugin manager when GappleConfig enables the
 * module, and logs a skip notice otherwise. The listener needs no dependency from DamascusAPI and
 * is built with no arguments. Each call builds a fresh listener with empty cooldown maps.
 */
package cc.elrolio.damascus.bukkit.general.gapple.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.GappleConfig;
import cc.elrolio.damascus.bukkit.general.gapple.listener.GoldenAppleListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class GappleListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[GappleListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!GappleConfig.ENABLED) {
            LogUtility.info(this.instance.getLogger(), "[Gapple] disabled via config — skipping.");
            return;
        }

        Server server = this.instance.getServer();
        // Failures are logged through the server logger, not the plugin logger used for the
        // disabled notice.
        Logger log = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            // The returned API is discarded; the call sits inside the try, so if it throws
            // IllegalStateException the error is logged and the listener is not registered.
            this.instance.getDamascusAPI();

            Stream.of(
                    new GoldenAppleListener()
            ).filter(Listener.class::isInstance)
             .map(Listener.class::cast)
             .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // The log line carries only a fixed message; the exception's own message is dropped.
            LogUtility.error(log, "{} Error whilst registering gapple listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
