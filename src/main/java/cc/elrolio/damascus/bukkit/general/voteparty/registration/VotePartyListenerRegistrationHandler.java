/*
 * Hooks the vote party listener and the Votifier bridge into Bukkit when the vote party feature is
 * enabled in config. The listener receives the vote party handler fetched from the plugin's API
 * and is registered with this plugin as its owner. After that, VotifierBridge.register is given
 * the plugin manager, the plugin and the logger.
 */
package cc.elrolio.damascus.bukkit.general.voteparty.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.bukkit.general.voteparty.listener.VotePartyListener;
import cc.elrolio.damascus.bukkit.general.voteparty.listener.VotifierBridge;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class VotePartyListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    public static final String LOG_PREFIX = "[VotePartyListenerRegistrationHandler]";

    @Override
    public void registerObjects() {
        if (!VotePartyConfig.ENABLED)
            return;

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IVotePartyHandler handler = damascusAPI.get(IVotePartyHandler.class);

            // The filter and cast pass on only objects that are Bukkit Listener instances before
            // they reach registerEvents.
            Stream.of(new VotePartyListener(handler))
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
            // Runs only once the listener registration has finished; an IllegalStateException
            // earlier in the block skips it and is logged below.
            VotifierBridge.register(manager, this.instance, logger);
        } catch (IllegalStateException fail) {
            LogUtility.error(logger,
                    "{} Error whilst registering vote party listeners, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
