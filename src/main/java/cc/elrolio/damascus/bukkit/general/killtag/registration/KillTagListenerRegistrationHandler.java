/*
 * Registers the kill tag listener with Bukkit's plugin manager under this plugin, but only while
 * the kill tag module is enabled in config. The listener gets the plugin and the kill tag handler,
 * which is looked up from the plugin's API when registerObjects runs.
 */
package cc.elrolio.damascus.bukkit.general.killtag.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killtag.handler.IKillTagHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KillTagConfig;
import cc.elrolio.damascus.bukkit.general.killtag.listener.KillTagListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers the kill tag listeners with Bukkit when the kill tag module is enabled.
 */
@RequiredArgsConstructor
public class KillTagListenerRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[KillTagListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With the module disabled the method returns before any lookup, so no listener is
        // registered and nothing is logged.
        if (!KillTagConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager pluginManager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IKillTagHandler killTagHandler = damascusAPI.get(IKillTagHandler.class);

            // Entries are filtered and cast to Listener, so an entry that is not one is dropped
            // without notice; the rest are registered with this plugin as their owner.
            Stream.of(
                    new KillTagListener(this.instance, killTagHandler)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, this.instance));
        } catch (IllegalStateException e) {
            // An IllegalStateException from the lookup or registration is caught and logged with
            // the class prefix rather than thrown, so the listener may stay unregistered.
            LogUtility.error(logger, "{} Error whilst registering kill tag listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
