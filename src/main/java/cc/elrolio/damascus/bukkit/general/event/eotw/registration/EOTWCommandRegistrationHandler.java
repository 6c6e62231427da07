/*
 * Registers the endoftheworld parent command and its start and end subcommands with the command
 * handler. The IEOTWHandler is fetched from the plugin's DamascusAPI and passed, along with the
 * plugin logger, to both subcommands. If that lookup throws IllegalStateException, the error is
 * logged and no EOTW command is registered.
 */
package cc.elrolio.damascus.bukkit.general.event.eotw.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.eotw.command.EOTWCommand;
import cc.elrolio.damascus.bukkit.general.event.eotw.command.EOTWEndCommand;
import cc.elrolio.damascus.bukkit.general.event.eotw.command.EOTWStartCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

/**
 * Implementation of {@link IRegistrationHandler} for eotw commands
 */
@RequiredArgsConstructor
public class EOTWCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[EOTWCommandRegistrationHandler]";

    /**
     * Registers objects
     */
    @Override
    public void registerObjects() {
        final Logger logger = this.instance.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();

            // This lookup is inside the try, so an IllegalStateException thrown here skips the
            // whole registration stream. A null result is not caught here. The start and end
            // commands report that case themselves when they run.
            final IEOTWHandler eotwHandler = damascusAPI.get(IEOTWHandler.class);

            // The explicit Object type lets the three unrelated command classes share one stream.
            // The parent command is registered before the subcommands that name it as their
            // parent.
            Stream.<Object>of(
                            new EOTWCommand(),
                            new EOTWStartCommand(
                                    eotwHandler, logger
                            ),
                            new EOTWEndCommand(
                                    eotwHandler, logger
                            )
                    )
                    .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the failure is logged. Registration does not retry, so the eotw commands stay
            // unregistered.
            LogUtility.error(
                    logger,
                    "{} error registering eotw commands, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
