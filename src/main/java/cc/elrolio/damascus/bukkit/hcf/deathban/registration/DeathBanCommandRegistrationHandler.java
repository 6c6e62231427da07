/*
 * Registers the six death ban commands with the shared CommandHandler. IDeathBanHandler is
 * resolved from the DamascusAPI and passed, with the plugin logger, to each subcommand that needs
 * it. Each command then goes to registerCommand. If resolving the handler throws
 * IllegalStateException, the error is logged, no command is registered and nothing is rethrown.
 */
package cc.elrolio.damascus.bukkit.hcf.deathban.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.hcf.deathban.command.DeathBanCommand;
import cc.elrolio.damascus.bukkit.hcf.deathban.command.DeathBanCreateCommand;
import cc.elrolio.damascus.bukkit.hcf.deathban.command.DeathBanDeleteCommand;
import cc.elrolio.damascus.bukkit.hcf.deathban.command.DeathBanListCommand;
import cc.elrolio.damascus.bukkit.hcf.deathban.command.DeathBanSetDurationCommand;
import cc.elrolio.damascus.bukkit.hcf.deathban.command.DeathBanSetRankCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class DeathBanCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    /**
     * Put in front of every log message from this class to mark where it came from.
     */
    public static final String LOG_PREFIX = "[DeathBanCommandRegistrationHandler]";


    @Override
    public void registerObjects() {

        final DamascusAPI damascusAPI = instance.getDamascusAPI();
        final Logger logger = instance.getLogger();

        try {

            // Resolved before any command is built. A failure here skips all registration,
            // including DeathBanCommand, which takes no handler.
            final IDeathBanHandler deathBanHandler = damascusAPI.get(IDeathBanHandler.class);

            // Commands reach registerCommand in the order they are listed here, with
            // DeathBanCommand first.
            Stream.of(
                    new DeathBanCommand(),
                    new DeathBanCreateCommand(
                            deathBanHandler,
                            logger
                    ),
                    new DeathBanDeleteCommand(
                            deathBanHandler,
                            logger
                    ),
                    new DeathBanListCommand(
                            deathBanHandler,
                            logger
                    ),
                    new DeathBanSetDurationCommand(
                            deathBanHandler,
                            logger
                    ),
                    new DeathBanSetRankCommand(
                            deathBanHandler,
                            logger
                    )
            )
            .forEach(commandHandler::registerCommand);

        } catch(IllegalStateException exception) {
            // Only the exception's message is logged. The two {} markers take LOG_PREFIX and that
            // message, in that order.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required deathban command dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }

    }

}
