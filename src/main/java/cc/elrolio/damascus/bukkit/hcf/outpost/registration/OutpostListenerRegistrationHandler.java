/*
 * Registers the outpost chest listener with the server's plugin manager when outposts are enabled.
 * It first looks up the outpost and team handlers from the plugin's API. An IllegalStateException
 * from those lookups or from registration is logged with this class's prefix rather than thrown.
 */
package cc.elrolio.damascus.bukkit.hcf.outpost.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.outpost.handler.IOutpostHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.hcf.outpost.listener.OutpostListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class OutpostListenerRegistrationHandler implements IRegistrationHandler {
    public static final String LOG_PREFIX = "[OutpostListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!OutpostConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IOutpostHandler handler = damascusAPI.get(IOutpostHandler.class);
            // Both handlers are fetched before the listener is built, so a failed team lookup
            // means the listener is never registered.
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            // The filter passes every element here because OutpostListener implements Listener. A
            // non-Listener added to the stream would be skipped without notice. Events are bound
            // to this plugin instance.
            Stream.of(
                    new OutpostListener(handler, teamHandler)
            ).filter(Listener.class::isInstance).map(Listener.class::cast).forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering outpost listeners, module retrieval failed", LOG_PREFIX);
        }
    }
}
