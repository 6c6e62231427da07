/*
 * Registers ContentListener with the server's plugin manager under this plugin when the content
 * module is enabled. The listener is built on the IContentHandler fetched from DamascusAPI, and an
 * IllegalStateException is logged instead of passed on.
 */
package cc.elrolio.damascus.bukkit.general.content.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ContentConfig;
import cc.elrolio.damascus.bukkit.general.content.listener.ContentListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class ContentListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[ContentListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!ContentConfig.ENABLED) return;

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final IContentHandler handler = damascusAPI.get(IContentHandler.class);

            // The filter and cast keep only Listener instances, and ContentListener implements
            // Listener, so it always passes.
            Stream.of(new ContentListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // The exception itself is not logged, only the prefixed message.
            LogUtility.error(logger, "{} Error whilst registering content listeners, module retrieval failed", LOG_PREFIX);
        }
    }

}
