/*
 * Registers the dtc command objects with the command handler, but only when dtc is enabled in the
 * config. It fetches the dtc and team modules from the plugin's API, builds five command objects
 * that each get both modules, and passes each one to registerCommand. If a module lookup throws
 * IllegalStateException, no command is registered and an error is logged instead.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.registration;

import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.hcf.dtc.command.DTCCommand;
import cc.elrolio.damascus.bukkit.hcf.dtc.command.DTCCreateCommand;
import cc.elrolio.damascus.bukkit.hcf.dtc.command.DTCDeleteCommand;
import cc.elrolio.damascus.bukkit.hcf.dtc.command.DTCStartCommand;
import cc.elrolio.damascus.bukkit.hcf.dtc.command.DTCStopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.val;

/**
 * Registration for all dtc commands.
 */
@AllArgsConstructor
public class DTCCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Plugin instance that supplies the server (and so the logger) and the API used to look up
     * modules.
     */
    private final DamascusPlugin instance;
    /**
     * Command handler that receives each built command object through registerCommand.
     */
    private final CommandHandler commandHandler;

    /**
     * Filled into the "{}" placeholder of the error message so the log line shows which handler
     * failed.
     */
    public static final String LOG_PREFIX = "[DTCCommandRegistrationHandler]";

    /*
     * Registers all dtc commands
     */
    @Override
    public void registerObjects() {
        // Don't register disabled command
        if (!DTCConfig.ENABLED)
            return;

        // Plugin & logging
        val spigotServer = instance.getServer();
        val logger = spigotServer.getLogger();

        // Only IllegalStateException is caught here; any other exception propagates out of
        // registerObjects.
        try { // Fetching damascus api.
            // Get a instance of the damascus api.
            // This is needed as way of getting damascus modules.
            val api = instance.getDamascusAPI();

            // Fetch needed modules
            val dtcHandler = api.get(IDTCHandler.class);
            // Both modules are fetched before any command is built, so if either lookup fails, no
            // command is registered.
            val teamHandler = api.get(ITeamHandler.class);

            // Register all commands
            Stream.of(
                    new DTCCommand(dtcHandler, teamHandler),
                    new DTCCreateCommand(dtcHandler, teamHandler),
                    new DTCDeleteCommand(dtcHandler, teamHandler),
                    new DTCStartCommand(dtcHandler, teamHandler),
                    new DTCStopCommand(dtcHandler, teamHandler)
                    )
                    .forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // The message goes to the Bukkit server's logger taken above.
            LogUtility.error(logger, "{} Error whilst registering dtc commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
