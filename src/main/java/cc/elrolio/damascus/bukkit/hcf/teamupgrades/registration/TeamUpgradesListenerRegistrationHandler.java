/*
 * Registers the team upgrades event listener with Bukkit when the feature is enabled in config.
 * registerObjects fetches the upgrades and team handlers from the plugin's API, builds the
 * listener around them and registers it under this plugin. If the API throws
 * IllegalStateException, the error is logged and no listener is registered.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.listener.TeamUpgradesListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

@RequiredArgsConstructor
public class TeamUpgradesListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // With the feature off, nothing is looked up or registered.
        if (!TeamUpgradesConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();
        final PluginManager manager = server.getPluginManager();

        try {
            final DamascusAPI api = this.instance.getDamascusAPI();
            final ITeamUpgradesHandler upgradesHandler = api.get(ITeamUpgradesHandler.class);
            final ITeamHandler teamHandler = api.get(ITeamHandler.class);

            // Both handler lookups above must succeed before this point, so the listener never
            // receives a handler from a failed retrieval.
            Stream.of(
                    new TeamUpgradesListener(upgradesHandler, teamHandler)
            )
                    .filter(Listener.class::isInstance)
                    .map(Listener.class::cast)
                    .forEach(listener -> manager.registerEvents(listener, this.instance));
        } catch (final IllegalStateException exception) {
            LogUtility.error(
                    logger,
                    "{} Error whilst registering team upgrades listeners, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }

    public static final String LOG_PREFIX = "[TeamUpgradesListenerRegistrationHandler]";

}
