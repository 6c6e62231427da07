package cc.elrolio.damascus.bukkit.general.airdrop.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.general.airdrop.listener.AirdropListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Handles the registration of airdrop listeners.
 *
 */
@RequiredArgsConstructor
public class AirdropListenerRegistrationHandler implements IRegistrationHandler
{
    private final DamascusPlugin instance; //  The Damascus plugin instance.

    public static final String LOG_PREFIX = "[AirdropListenerRegistrationHandler]"; //  Logging prefix.

    /**
     * Registers all airdrop listeners.
     */
    @Override
    public void registerObjects() //  Start of registerObjects declaration.
    {
        // As with commands, a disabled module registers no listener, so falling airdrop blocks are
        // not protected.
        if (!AirdropConfig.ENABLED) //  Check whether the airdrop module is enabled.
        {
            return; //  Return.
        } //  End of enabled check.

        final Server server = this.instance.getServer(); //  Get the server instance.
        final Logger logger = server.getLogger(); //  Get the server logger.
        final PluginManager manager = server.getPluginManager(); //  Get the plugin manager.

        try //  Attempt to register the listeners.
        {
            final DamascusAPI api = this.instance.getDamascusAPI(); //  Get the Damascus API.
            // Fails with an IllegalStateException when the handler is not bound, reported by the
            // catch below.
            final IAirdropHandler handler = api.get(IAirdropHandler.class); //  Resolve the airdrop handler.

            // Each element is filtered and cast to Listener, so only listener instances are ever
            // handed to the plugin manager.
            Stream.of(new AirdropListener(handler)) //  Create every airdrop listener.
                    .filter(Listener.class::isInstance) //  Only register actual listeners.
                    .map(Listener.class::cast) //  Cast each instance to a listener.
                    .forEach(listener -> manager.registerEvents(listener, this.instance)); //  Register each listener.
        } catch (final IllegalStateException exception) //  Catch a failed module retrieval.
        {
            LogUtility.error(logger, //  Report the failure.
                    "{} Error whilst registering airdrop listeners, module retrieval failed", //  Message text.
                    LOG_PREFIX); //  Log prefix.
        } //  End of module retrieval catch.
    } //  End of registerObjects declaration.
} //  End of AirdropListenerRegistrationHandler class declaration.
