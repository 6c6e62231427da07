/*
 * Registers the death message listener with the server's plugin manager, but only when death
 * messages are enabled in config. registerObjects takes the API, logger and plugin manager from
 * the owning plugin. It fetches the profile handler from the API, builds the listener around that
 * handler and registers it under the plugin. If the profile handler lookup throws
 * IllegalStateException, an error is logged and nothing is registered.
 */
package cc.elrolio.damascus.bukkit.general.pvp.death.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DeathMessagesConfig;
import cc.elrolio.damascus.bukkit.general.pvp.death.listener.DeathMessageListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class DeathMessageListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[DeathMessageListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // The config flag is checked before anything is looked up, so with death messages disabled
        // no module is fetched and no listener is built.
        if (!DeathMessagesConfig.ENABLED) {
            return;
        }

        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Logger logger = this.instance.getLogger();

        final PluginManager manager = this.instance.getServer().getPluginManager();

        try {
            final IProfileHandler profileHandler = damascusAPI.get(IProfileHandler.class);

            // Each entry is filtered to Listener and cast before it is registered, so an entry
            // that is not a Listener would be dropped without an error.
            Stream.of(
                new DeathMessageListener(profileHandler)
            ).filter(Listener.class::isInstance)
              .map(Listener.class::cast)
              .forEach(listener -> manager.registerEvents(listener, this.instance));

        } catch (IllegalStateException exception) {
            // Only an IllegalStateException thrown inside the try is handled here; any other
            // exception propagates out of registerObjects.
            LogUtility.error(
                logger,
                "{} Failed to register Death Message Listeners, module retrieval failed.",
                LOG_PREFIX
            );
        }
    }
}
