/*
 * Registers the four spawner grounds commands with the command handler when the module is enabled
 * in config. It looks up the spawner grounds and event selection handlers from the plugin's API
 * and passes both to each command's constructor. An IllegalStateException raised during lookup or
 * registration is logged instead of propagating.
 */
package cc.elrolio.damascus.bukkit.general.spawnergrounds.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.spawnergrounds.handler.ISpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SpawnerGroundsConfig;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.command.SpawnerGroundsCommand;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.command.SpawnerGroundsCreateCommand;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.command.SpawnerGroundsDeleteCommand;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.command.SpawnerGroundsListCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

/**
 * Registers the spawner grounds commands.
 */
@AllArgsConstructor
public class SpawnerGroundsCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Plugin whose server supplies the logger and whose API supplies the handlers.
     */
    private final DamascusPlugin instance;
    /**
     * Receives each constructed command.
     */
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[SpawnerGroundsCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // skipped when the module is disabled in config
        if (!SpawnerGroundsConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            // Both lookups happen before any command is built, so if either throws, no command is
            // registered.
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            ISpawnerGroundsHandler spawnerGroundsHandler = damascusAPI.get(ISpawnerGroundsHandler.class);
            IEventSelectionHandler eventSelectionHandler = damascusAPI.get(IEventSelectionHandler.class);

            // Commands are registered in the order listed. An exception partway through leaves the
            // earlier ones registered.
            Stream.of(
                            new SpawnerGroundsCommand(spawnerGroundsHandler, eventSelectionHandler),
                            new SpawnerGroundsCreateCommand(spawnerGroundsHandler, eventSelectionHandler),
                            new SpawnerGroundsDeleteCommand(spawnerGroundsHandler, eventSelectionHandler),
                            new SpawnerGroundsListCommand(spawnerGroundsHandler, eventSelectionHandler)
                    )
                    .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the error is logged; the exception is not rethrown, so plugin startup
            // continues.
            LogUtility.error(
                    logger,
                    "{} Error whilst registering spawner grounds commands, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }

}
