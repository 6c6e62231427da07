/*
 * Builds the manageend command and its four subcommands and passes each to the command handler,
 * but only when the End feature is enabled in config. The end handler is looked up once from the
 * API and the same instance is shared by all four subcommands, so it must already be bound there
 * when registerObjects runs.
 */
package cc.elrolio.damascus.bukkit.management.end.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.end.IEndHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.management.end.command.ManageEndCloseCommand;
import cc.elrolio.damascus.bukkit.management.end.command.ManageEndCommand;
import cc.elrolio.damascus.bukkit.management.end.command.ManageEndOpenCommand;
import cc.elrolio.damascus.bukkit.management.end.command.ManageEndSetExitCommand;
import cc.elrolio.damascus.bukkit.management.end.command.ManageEndSetSpawnCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Server;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@RequiredArgsConstructor
public class EndCommandRegistrationHandler implements IRegistrationHandler {

    DamascusPlugin instance;
    CommandHandler commandHandler;
    public static final String LOG_PREFIX = "[EndCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With the feature disabled nothing is registered, so none of the manageend commands
        // exist.
        if (!EndConfig.ENABLED) {
            return;
        }

        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        // Taken before the try block so the catch can still use it for logging.
        final Logger logger = this.instance.getLogger();
        final Server server = this.instance.getServer();

        try {
            // Resolved before any command is created, so if this lookup throws, none of them are
            // registered, the root command included.
            final IEndHandler endHandler = damascusAPI.get(IEndHandler.class);

            Stream.of(
                    new ManageEndCommand(),
                    new ManageEndOpenCommand(endHandler, server, logger),
                    new ManageEndCloseCommand(endHandler, server, logger),
                    new ManageEndSetExitCommand(endHandler, logger),
                    new ManageEndSetSpawnCommand(endHandler, logger)
            ).forEach(this.commandHandler::registerCommand);

        } catch (final IllegalStateException exception) {
            // The failure is logged and not rethrown, so registerObjects returns normally and the
            // server runs without these commands.
            LogUtility.error(logger, "{} Failed to resolve required end command dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
