/*
 * Registers the team upgrades commands with the command handler when the feature is enabled in
 * config. registerObjects fetches the upgrades and team handlers from the plugin's API and builds
 * both commands around those same two handlers. It then passes each command to the command
 * handler; an IllegalStateException is logged instead of thrown.
 */
package cc.elrolio.damascus.bukkit.hcf.teamupgrades.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.teamupgrades.handler.ITeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.command.TeamAddUpgradeCommand;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.command.TeamUpgradesCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Lombok generates a constructor that takes the plugin and the command handler, in field order.
 */
@RequiredArgsConstructor
public class TeamUpgradesCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // With the feature off, the method returns before touching the API, so no command is
        // registered.
        if (!TeamUpgradesConfig.ENABLED) {
            return;
        }

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        // Both lookups run before any command is built, so if either throws, nothing is
        // registered.
        try {
            final DamascusAPI api = this.instance.getDamascusAPI();
            final ITeamUpgradesHandler upgradesHandler = api.get(ITeamUpgradesHandler.class);
            final ITeamHandler teamHandler = api.get(ITeamHandler.class);

            Stream.of(new Object[]{
                    new TeamUpgradesCommand(upgradesHandler, teamHandler),
                    new TeamAddUpgradeCommand(upgradesHandler, teamHandler)
            }).forEach(commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            // LOG_PREFIX fills the {} placeholder, which names this handler in the server log.
            LogUtility.error(
                    logger,
                    "{} Error whilst registering team upgrades commands, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }

    public static final String LOG_PREFIX = "[TeamUpgradesCommandRegistrationHandler]";

}
