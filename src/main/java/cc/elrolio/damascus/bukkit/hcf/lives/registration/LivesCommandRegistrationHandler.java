/*
 * Looks up the lives and death-ban handlers in the plugin's API, then builds the root lives
 * command and seven subcommands and passes each to the command handler. Every subcommand except
 * force-revive gets the lives handler. Every subcommand also gets the plugin's server and logger.
 * If a lookup throws IllegalStateException, the failure is logged and no lives command is
 * registered at all, since both lookups run before any command is built.
 */
package cc.elrolio.damascus.bukkit.hcf.lives.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesBalanceCommand;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesCommand;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesForceReviveCommand;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesGiveCommand;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesReviveCommand;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesSendCommand;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesSetCommand;
import cc.elrolio.damascus.bukkit.hcf.lives.command.LivesTakeCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class LivesCommandRegistrationHandler
        implements IRegistrationHandler {

    /**
     * Plugin instance that supplies the API, logger and server read at the start of
     * registerObjects.
     */
    private final DamascusPlugin instance;
    /**
     * Receives every command built in registerObjects through registerCommand.
     */
    private final CommandHandler commandHandler;

    /** A constant prefix for all log messages from this class. */
    public static final String LOG_PREFIX = "[LivesCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Source of the handler bindings looked up inside the try block below.
        final DamascusAPI damascusAPI =
                this.instance.getDamascusAPI();

        final Logger logger =
                this.instance.getLogger();

        final Server server =
                this.instance.getServer();

        // Both lookups sit inside the try, so a failure in either one skips the whole Stream and
        // registers nothing.
        try {
            final ILivesHandler livesHandler =
                    damascusAPI.get(ILivesHandler.class);

            // Needed only by the force-revive and revive subcommands; revive is the only one that
            // takes both handlers.
            final IDeathBanHandler deathBanHandler =
                    damascusAPI.get(IDeathBanHandler.class);

            // A sequential stream keeps the listed order, so the root LivesCommand reaches
            // registerCommand before its subcommands.
            Stream.of(
                            // Register the main lives command
                            new LivesCommand(),

                            // Register the subcommands
                            new LivesBalanceCommand(livesHandler, server, logger),
                            new LivesForceReviveCommand(deathBanHandler, server, logger),
                            new LivesGiveCommand(livesHandler, server, logger),
                            new LivesReviveCommand(livesHandler, deathBanHandler, server, logger),
                            new LivesSendCommand(livesHandler, server, logger),
                            new LivesSetCommand(livesHandler, server, logger),
                            new LivesTakeCommand(livesHandler, server, logger)
                    ).forEach(commandHandler::registerCommand);

        } catch (IllegalStateException exception) {
            // Only the exception message is logged, with no stack trace, and the method returns
            // without retrying.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required lives command dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }
}
