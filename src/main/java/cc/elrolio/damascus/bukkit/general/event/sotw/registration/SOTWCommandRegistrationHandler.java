/*
 * Registers the SOTW command set with the command handler. It resolves the ISOTWHandler from the
 * plugin's DamascusAPI. It then builds a SOTWCommand with no dependencies and three handler-backed
 * commands that share that handler and the plugin logger, and passes each one to the
 * CommandHandler. If the lookup throws IllegalStateException, the failure is logged and none of
 * the commands are built.
 */
package cc.elrolio.damascus.bukkit.general.event.sotw.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.event.sotw.command.SOTWCommand;
import cc.elrolio.damascus.bukkit.general.event.sotw.command.SOTWEnableCommand;
import cc.elrolio.damascus.bukkit.general.event.sotw.command.SOTWEndCommand;
import cc.elrolio.damascus.bukkit.general.event.sotw.command.SOTWStartCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SOTWCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SOTWCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        Logger logger = this.instance.getLogger();

        try {
            // The handler is resolved before any command is constructed, so a failed lookup skips
            // all four registrations at once.
            ISOTWHandler sotwHandler = damascusAPI.get(ISOTWHandler.class);

            // All three handler-backed commands receive the same sotwHandler instance, so anything
            // they read or change through it is shared between them.
            Stream.of(
                    new SOTWCommand(),
                    new SOTWStartCommand(sotwHandler, logger),
                    new SOTWEndCommand(sotwHandler, logger),
                    new SOTWEnableCommand(sotwHandler, logger)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the exception message is logged, not the stack trace, and the method returns
            // normally without rethrowing.
            LogUtility.error(logger, "{} Failed to resolve sotw timer command dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
