/*
 * When trivia is enabled, fetches the shared trivia handler from the API and registers a chat
 * listener around it with the plugin manager, under this plugin. A lookup that fails with
 * IllegalStateException is logged with the class prefix and leaves no listener registered. With
 * trivia disabled, the method returns before touching the server.
 */
package cc.elrolio.damascus.bukkit.general.trivia.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.trivia.handler.ITriviaHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TriviaConfig;
import cc.elrolio.damascus.bukkit.general.trivia.listener.TriviaListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class TriviaListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[TriviaListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!TriviaConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        // Listeners registered under this plugin are removed by the server when the plugin is
        // disabled.
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            ITriviaHandler handler = damascusAPI.get(ITriviaHandler.class);
            // Every element here is already a Listener, so the filter and cast keep all of them;
            // further listeners are added by listing them in Stream.of.
            Stream.of(new TriviaListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering trivia listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
