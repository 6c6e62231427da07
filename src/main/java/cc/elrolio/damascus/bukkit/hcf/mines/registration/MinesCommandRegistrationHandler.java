/*
 * Registers the four mines commands with the command handler, but only when mines are switched on
 * in config. registerObjects looks up the mines and event-selection modules from the plugin's API
 * and builds each command around those two shared handlers. It then passes each command to
 * commandHandler in turn. If a module lookup throws IllegalStateException, the failure is written
 * to the server logger and none of the commands are registered, because the lookups run before any
 * command is built.
 */
package cc.elrolio.damascus.bukkit.hcf.mines.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.bukkit.hcf.mines.command.MinesCommand;
import cc.elrolio.damascus.bukkit.hcf.mines.command.MinesDisableCommand;
import cc.elrolio.damascus.bukkit.hcf.mines.command.MinesEnableCommand;
import cc.elrolio.damascus.bukkit.hcf.mines.command.MinesSetBoundsCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class MinesCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    /**
     * Tag placed in front of every log line from this class; it is built from the class's simple
     * name.
     */
    public static final String LOG_PREFIX = "[" + MinesCommandRegistrationHandler.class.getSimpleName() + "]";

    @Override
    public void registerObjects() {
        // The early return skips the module lookups entirely, so a disabled feature never logs a
        // retrieval error.
        if (!MinesConfig.ENABLED) {
            return;
        }

        final Server server = instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = instance.getDamascusAPI();
            final IMinesHandler minesHandler = damascusAPI.get(IMinesHandler.class);
            final IEventSelectionHandler eventSelectionHandler = damascusAPI.get(IEventSelectionHandler.class);

            // Stream.of constructs all four commands before forEach starts, so a constructor
            // failure happens before anything is registered.
            Stream.of(
                    new MinesCommand(minesHandler, eventSelectionHandler),
                    new MinesSetBoundsCommand(minesHandler, eventSelectionHandler),
                    new MinesEnableCommand(minesHandler, eventSelectionHandler),
                    new MinesDisableCommand(minesHandler, eventSelectionHandler)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the prefixed message is logged; the caught exception is not passed to the
            // logger.
            LogUtility.error(logger,
                    "{} Error whilst registering mines commands, module retrieval failed",
                    LOG_PREFIX);
        }
    }

}
