/*
 * Registers the world border commands with the command handler, but only when the world border
 * feature is enabled in config. It resolves the shared IWorldBorderHandler from the plugin's API
 * once. It then passes that handler, with the plugin logger and server, to the set and list
 * commands, so both act on the same handler instance.
 */
package cc.elrolio.damascus.bukkit.management.border.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.border.IWorldBorderHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.management.border.command.WorldBorderCommand;
import cc.elrolio.damascus.bukkit.management.border.command.WorldBorderListCommand;
import cc.elrolio.damascus.bukkit.management.border.command.WorldBorderSetCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class WorldBorderCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[WorldBorderCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // The flag is read on each call. When it is false, nothing is resolved or registered and
        // nothing is logged.
        if (!WorldBorderConfig.ENABLED) return;

        DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        Logger logger = this.instance.getLogger();
        Server server = this.instance.getServer();

        try {
            IWorldBorderHandler worldBorderHandler = damascusAPI.get(IWorldBorderHandler.class);

            Stream.of(
                    new WorldBorderCommand(),
                    new WorldBorderSetCommand(worldBorderHandler, logger),
                    new WorldBorderListCommand(worldBorderHandler, server, logger))
                    .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only IllegalStateException is caught here. If the handler lookup throws it, no
            // command is registered; if a registration throws it, the commands registered before
            // it stay in place.
            LogUtility.error(logger, "{} Failed to resolve required world border command dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
