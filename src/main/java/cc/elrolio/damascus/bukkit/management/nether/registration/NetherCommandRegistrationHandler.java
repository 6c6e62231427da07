/*
 * Registers the nether management commands when the nether feature is enabled. It resolves the
 * nether handler from the API, then hands the parent command and its four subcommands to the
 * command handler. The open and close commands also receive the server, while set-exit and
 * set-spawn get only the handler and logger.
 */
package cc.elrolio.damascus.bukkit.management.nether.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.nether.INetherHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.management.nether.command.ManageNetherCloseCommand;
import cc.elrolio.damascus.bukkit.management.nether.command.ManageNetherCommand;
import cc.elrolio.damascus.bukkit.management.nether.command.ManageNetherOpenCommand;
import cc.elrolio.damascus.bukkit.management.nether.command.ManageNetherSetExitCommand;
import cc.elrolio.damascus.bukkit.management.nether.command.ManageNetherSetSpawnCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class NetherCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[NetherCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // When the feature is disabled, nothing is registered and nothing is logged.
        if (!NetherConfig.ENABLED) return;

        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Server server = this.instance.getServer();
        final Logger logger = this.instance.getLogger();

        // A failed handler lookup throws IllegalStateException inside the try, so no command is
        // registered and only an error is logged.
        try {
            final INetherHandler handler = damascusAPI.get(INetherHandler.class);

            // Commands are registered in stream order, so the parent ManageNetherCommand is
            // registered before its subcommands.
            Stream.of(
                    new ManageNetherCommand(),
                    new ManageNetherCloseCommand(handler, server, logger),
                    new ManageNetherOpenCommand(handler, server, logger),
                    new ManageNetherSetExitCommand(handler, logger),
                    new ManageNetherSetSpawnCommand(handler, logger)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the exception message is logged; the stack trace is not.
            LogUtility.error(logger, "{} Failed to resolve required nether command dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
