/*
 * Looks up the block regen handler from the plugin's API and registers one listener over it with
 * the plugin manager. The config flag is checked first, so a disabled module never touches the
 * API. A failed lookup is logged with LOG_PREFIX and leaves the listener unregistered, but startup
 * continues.
 */
package cc.elrolio.damascus.bukkit.general.blockregen.registration;

import cc.elrolio.damascus.api.blockregen.handler.IBlockRegenHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.BlockRegenConfig;
import cc.elrolio.damascus.bukkit.general.blockregen.listener.BlockRegenListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers the block regen listener when the config enables the module; it depends on the block
 * regen handler.
 */
@RequiredArgsConstructor
public class BlockRegenListenerRegistrationHandler implements IRegistrationHandler {

    /**
     * Fills the {} placeholder of the logged error line so the message shows which handler failed.
     */
    public static final String LOG_PREFIX = "[BlockRegenListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!BlockRegenConfig.ENABLED) {
            LogUtility.info(this.instance.getLogger(), "[BlockRegen] disabled via config \u2014 skipping.");
            return;
        }

        Server server = this.instance.getServer();
        // Errors go to the server's logger, while the disabled notice above uses the plugin's own
        // logger.
        Logger log = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            // Throws IllegalStateException when the block regen handler is not available, which
            // skips registration below.
            IBlockRegenHandler blockRegenHandler = this.instance.getDamascusAPI().get(IBlockRegenHandler.class);

            // The filter and cast pass every element here, since BlockRegenListener implements
            // Listener.
            Stream.of(
                    new BlockRegenListener(blockRegenHandler)
            ).filter(Listener.class::isInstance)
             .map(Listener.class::cast)
             .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(log, "{} Error whilst registering block regen listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
