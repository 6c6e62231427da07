/*
 * Registers the tokens event listener with Bukkit's plugin manager when the tokens module is
 * enabled. The listener uses the ITokensHandler bound in the plugin's DamascusAPI. As with command
 * registration, that binding must be in place first. An IllegalStateException inside the try block
 * is logged instead of propagating.
 */
package cc.elrolio.damascus.bukkit.general.tokens.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TokensConfig;
import cc.elrolio.damascus.bukkit.general.tokens.listener.TokensListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class TokensListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[TokensListenerRegistrationHandler]";

    @Override
    public void registerObjects() {

        // A disabled config skips registration entirely, including the handler lookup.
        if (!TokensConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {

            DamascusAPI damascusAPI = instance.getDamascusAPI();

            ITokensHandler handler = damascusAPI.get(ITokensHandler.class);

            // Each listener in the stream is narrowed to Listener and registered with this plugin
            // as its owner, so more listeners can be added to the Stream.of call.
            Stream.of(new TokensListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));

        } catch (IllegalStateException exception) {

            LogUtility.error(logger, "{} Error whilst registering tokens listeners, module retrieval failed",
                    LOG_PREFIX);
        }

    }


}
