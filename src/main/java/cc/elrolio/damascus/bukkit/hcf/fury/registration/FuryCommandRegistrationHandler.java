/*
 * Registers the six fury commands with the command framework, but only when fury is enabled in
 * configuration. registerObjects gets the fury and team handlers from the plugin's API object and
 * builds each command around that same pair of handlers. It then passes every command, in order,
 * to the shared CommandHandler. Both handler lookups run before any command is built. So a lookup
 * that throws IllegalStateException is logged and leaves every fury command unregistered.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.FuryConfig;
import cc.elrolio.damascus.bukkit.hcf.fury.command.FuryAddZoneCommand;
import cc.elrolio.damascus.bukkit.hcf.fury.command.FuryCommand;
import cc.elrolio.damascus.bukkit.hcf.fury.command.FuryRemoveZoneCommand;
import cc.elrolio.damascus.bukkit.hcf.fury.command.FurySetScoreCommand;
import cc.elrolio.damascus.bukkit.hcf.fury.command.FuryStartCommand;
import cc.elrolio.damascus.bukkit.hcf.fury.command.FuryStopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class FuryCommandRegistrationHandler implements IRegistrationHandler {
    /**
     * Put in front of each log line from this class so its errors can be told apart in the server
     * log.
     */
    public static final String LOG_PREFIX = "[FuryCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // When fury is disabled in config, nothing is looked up or registered and no error is
        // logged.
        if (!FuryConfig.ENABLED) {
            return;
        }

        final Server server = instance.getServer();
        final Logger logger = server.getLogger();

        try {

            DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Either lookup may throw IllegalStateException, which is caught below; both must
            // succeed before Stream.of builds any command.
            IFuryHandler furyHandler = damascusAPI.get(IFuryHandler.class);
            ITeamHandler teamHandler = damascusAPI.get(ITeamHandler.class);

            // register commands
            Stream.of(
                    new FuryCommand(furyHandler, teamHandler),
                    new FuryStartCommand(furyHandler, teamHandler),
                    new FuryStopCommand(furyHandler, teamHandler),
                    new FurySetScoreCommand(furyHandler, teamHandler),
                    new FuryAddZoneCommand(furyHandler, teamHandler),
                    new FuryRemoveZoneCommand(furyHandler, teamHandler)
            ).forEach(commandHandler::registerCommand);

        } catch (IllegalStateException exception) {
            // The error is logged but not rethrown, so plugin startup goes on without any fury
            // commands.
            LogUtility.error(logger, "{} Error whilst registering fury commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
