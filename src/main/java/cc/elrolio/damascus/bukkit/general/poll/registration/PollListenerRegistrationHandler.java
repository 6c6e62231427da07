/*
 * Registers the poll event listener with Bukkit's plugin manager when polls are enabled in the
 * config. It works like the command registration: the PollHandler is taken from the Damascus API
 * and handed to the listener. Candidates pass through a Listener type check, and the plugin
 * instance is registered as their owner.
 */
package cc.elrolio.damascus.bukkit.general.poll.registration;

import cc.elrolio.damascus.api.poll.handler.IPollHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.general.poll.listener.PollListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;
import lombok.val;

import org.bukkit.event.Listener;

@RequiredArgsConstructor
public class PollListenerRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;
    public static final String LOG_PREFIX = "[PollListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!PollConfig.ENABLED) return;
        val server = this.instance.getServer();
        val logger = server.getLogger();
        val manager = server.getPluginManager();

        try {
            val damascusAPI = this.instance.getDamascusAPI();
            // A failed lookup that throws IllegalStateException is reported by the catch below.
            val handler = (PollHandler) damascusAPI.get(IPollHandler.class);
            // Anything in the stream that is not a Listener is dropped without a message by the
            // filter. PollListener must therefore implement Listener to be registered.
            Stream.<Object>of(
                    new PollListener(handler)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(
                    logger,
                    "{} Error whilst registering poll listeners, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
