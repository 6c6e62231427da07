/*
 * Registers the treasure chest event listener with Bukkit's plugin manager when the feature is
 * enabled, giving it the ITreasureChestHandler looked up from the DamascusAPI. If that lookup
 * throws IllegalStateException, the error is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.general.treasurechest.listener.TreasureChestListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class TreasureChestListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    public static final String LOG_PREFIX = "[TreasureChestListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With the feature disabled, this returns before touching the server or the API.
        if (!TreasureChestConfig.ENABLED) return;

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            final ITreasureChestHandler handler = damascusAPI.get(ITreasureChestHandler.class);

            // The filter and cast keep only Listener instances, as registerEvents requires, and
            // each is registered under this plugin.
            Stream.of(
                    new TreasureChestListener(handler)
            ).filter(Listener.class ::isInstance)
                    .map(Listener.class ::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException e) {
            LogUtility.error(logger, "{} Error whilst registering treasure chest listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
