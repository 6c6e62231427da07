package cc.elrolio.damascus.bukkit.hcf.dtc.registration;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.hcf.dtc.listener.DTCListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.val;

import org.bukkit.event.Listener;

/**
 * Registration for all dtc listeners.
 */
@AllArgsConstructor
public class DTCListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[DTCListenerRegistrationHandler]";

    /*
     * Registers all dtc listeners.
     */
    @Override
    public void registerObjects() {
        // Don't register disabled listener
        if (!DTCConfig.ENABLED)
            return;

        // Plugin & logging
        val spigotServer = instance.getServer();
        val logger = spigotServer.getLogger();
        val manager = spigotServer.getPluginManager();

        // A missing module raises IllegalStateException here; catching it leaves the dtc listener
        // unregistered while the rest of the plugin keeps loading.
        try { // Fetching damascus api.
            // Get a instance of the damascus api.
            // This is needed as way of getting damascus modules.
            val api = instance.getDamascusAPI();

            // Fetch needed modules
            val dtcHandler = api.get(IDTCHandler.class);
            // Same modules as the command registration, so listener and commands act on the same
            // dtc and team state.
            val teamHandler = api.get(ITeamHandler.class);

            // Register all listeners
            Stream.of(
                    new DTCListener(dtcHandler, teamHandler)
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // The exception detail is dropped; only this prefixed message is written.
            LogUtility.error(logger, "{} Error whilst registering dtc listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
