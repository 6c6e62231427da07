/*
 * Registers the mini KOTH capture listener with the Bukkit plugin manager when the feature is
 * enabled. It uses handlers looked up from the plugin API, and a failed lookup is logged rather
 * than thrown.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.listener.MiniKothListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class MiniKothListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[MiniKothListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!MiniKothConfig.ENABLED) return;

        Server server = instance.getServer();
        Logger logger = server.getLogger();
        PluginManager pluginManager = server.getPluginManager();

        try {
            DamascusAPI api = instance.getDamascusAPI();
            IMiniKothHandler miniKothHandler = api.get(IMiniKothHandler.class);
            ITeamHandler teamHandler = api.get(ITeamHandler.class);

            // The isInstance filter and the cast mean that only objects in this stream that are
            // Listeners get registered. The capture listener passes, and each listener is
            // registered under this plugin.
            Stream.of(
                    new MiniKothListener(miniKothHandler, teamHandler, server)
                    ).filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> pluginManager.registerEvents(listener, instance));
        } catch (IllegalStateException exception) {
            // Both lookups happen before the listener is built, so an IllegalStateException from
            // either one leaves no listener registered.
            LogUtility.error(logger,
                    "{} Error whilst registering mini koth listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
