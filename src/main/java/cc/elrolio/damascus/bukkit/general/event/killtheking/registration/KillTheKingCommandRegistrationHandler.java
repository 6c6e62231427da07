/*
 * Registers the Kill the King command set with the command handler, but only when the feature is
 * enabled in config. It resolves the shared handler from the plugin's API and gives that one
 * instance to the start, end and status commands. The root command needs no dependencies.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.general.event.killtheking.command.KillTheKingCommand;
import cc.elrolio.damascus.bukkit.general.event.killtheking.command.KillTheKingEndCommand;
import cc.elrolio.damascus.bukkit.general.event.killtheking.command.KillTheKingStartCommand;
import cc.elrolio.damascus.bukkit.general.event.killtheking.command.KillTheKingStatusCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class KillTheKingCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[KillTheKingCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the feature is disabled, no commands are registered, not even the root help
        // command.
        if (!KillTheKingConfig.ENABLED) {
            return;
        }

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            // Resolving the handler needs the Kill the King handler to have bound itself in the
            // API beforehand, so this registration has to run after that binding.
            IKillTheKingHandler killTheKingHandler = damascusAPI.get(IKillTheKingHandler.class);

            // Commands are registered in this order. An exception partway through leaves the
            // earlier commands registered.
            Stream.of(
                    new KillTheKingCommand(),
                    new KillTheKingStartCommand(killTheKingHandler, server, logger),
                    new KillTheKingEndCommand(killTheKingHandler, server, logger),
                    new KillTheKingStatusCommand(killTheKingHandler, logger)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // An IllegalStateException from resolving or registering is only logged, so the plugin
            // keeps running without these commands.
            LogUtility.error(logger, "{} Failed to resolve required kit command dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
