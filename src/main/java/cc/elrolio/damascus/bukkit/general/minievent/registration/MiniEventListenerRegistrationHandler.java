/*
 * Registers the mini event Bukkit listener with the server's plugin manager when the mini event
 * feature is enabled. It fetches both the IMiniEventHandler and the ITeamHandler from the plugin's
 * DamascusAPI and builds one MiniEventListener from them. That listener is registered with this
 * plugin as its owner. An IllegalStateException from that block is logged with LOG_PREFIX instead
 * of being thrown.
 */
package cc.elrolio.damascus.bukkit.general.minievent.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.minievent.handler.IMiniEventHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;
import cc.elrolio.damascus.bukkit.general.minievent.listener.MiniEventListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class MiniEventListenerRegistrationHandler implements IRegistrationHandler {


    /**
     * Filled into the "{}" placeholder of the error message logged below.
     */
    public static final String LOG_PREFIX = "[MiniEventListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // A disabled feature returns before any lookup, so a missing module is not reported in
        // that case.
        if (!MiniEventConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();

            IMiniEventHandler handler = damascusAPI.get(IMiniEventHandler.class);
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            // The isInstance filter and cast turn the stream elements into Listener for
            // registerEvents. An element that is not a Listener would be dropped silently rather
            // than fail.
            Stream.of(
                            new MiniEventListener(handler, teamHandler)
                    )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // Both lookups run before the listener is built, so if either fails, no listener is
            // registered.
            LogUtility.error(logger, "{} Error whilst registering mini event listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
