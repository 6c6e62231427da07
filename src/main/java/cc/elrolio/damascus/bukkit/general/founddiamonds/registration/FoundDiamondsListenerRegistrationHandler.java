/*
 * Registers the FoundDiamonds listener only when FoundDiamondsConfig enables it. The flag is
 * checked first, so a disabled module returns before touching the API or the server. Otherwise it
 * fetches ITeamHandler from DamascusAPI, hands it to a new FoundDiamondsListener, and registers
 * that listener with Bukkit's plugin manager under this plugin.
 */
package cc.elrolio.damascus.bukkit.general.founddiamonds.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.FoundDiamondsConfig;
import cc.elrolio.damascus.bukkit.general.founddiamonds.listener.FoundDiamondsListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class FoundDiamondsListenerRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[FoundDiamondsListenerRegistrationHandler]";

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        if (!FoundDiamondsConfig.ENABLED) {
            LogUtility.info(this.instance.getLogger(), "[FoundDiamonds] disabled via config — skipping.");
            return;
        }

        Server server = this.instance.getServer();
        // Errors from this handler go to the server logger, whereas the disabled notice above uses
        // the plugin's own logger.
        Logger log = server.getLogger();
        PluginManager manager = server.getPluginManager();

        try {
            // Fetching the API inside the try means an IllegalStateException from either this call
            // or the lookup below lands in the same catch.
            DamascusAPI damascus = this.instance.getDamascusAPI();
            ITeamHandler teamHandler = damascus.get(ITeamHandler.class);

            Stream.of(
                    new FoundDiamondsListener(teamHandler)
            ).filter(Listener.class::isInstance)
             .map(Listener.class::cast)
             .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (IllegalStateException exception) {
            // The exception's message is not included, so the log only records that retrieval
            // failed, not why.
            LogUtility.error(log, "{} Error whilst registering found diamonds listeners, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
