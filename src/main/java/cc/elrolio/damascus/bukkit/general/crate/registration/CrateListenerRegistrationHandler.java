/*
 * Registers the crate event listener with the server's plugin manager, with this plugin as its
 * owner, after looking up the crate module from the plugin's API. If that lookup throws
 * IllegalStateException, the failure is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.crate.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.crate.listener.CrateListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@AllArgsConstructor
public class CrateListenerRegistrationHandler implements IRegistrationHandler
{
    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[CrateListenerRegistrationHandler]";

    @Override
    public void registerObjects()
    {
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Server server = this.instance.getServer();
        // The plugin's logger is passed to the listener and is also used for the error message
        // below.
        final Logger logger = this.instance.getLogger();
        final PluginManager manager = server.getPluginManager();

        try
        {
            final ICrateHandler crateHandler = damascusAPI.get(ICrateHandler.class);

            final Object[] listenerTypes = new Object[] {new CrateListener(crateHandler, server, logger)};

            // Filtering on Listener before the cast stops any entry that is not a Listener from
            // reaching registerEvents. Each remaining entry is registered with this plugin as its
            // owner.
            Stream.of(listenerTypes)
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        }
        catch (IllegalStateException exception)
        {
            LogUtility.error(logger, "{} failed to register crate listeners, module retrieval failed.", LOG_PREFIX);
        }
    }
}
