/*
 * Registers the six treasure chest commands with the command handler when the feature is enabled
 * in config. It looks up the ITreasureChestHandler module through the plugin's DamascusAPI and
 * passes that single instance to each command, so they all work through the same handler. An
 * IllegalStateException during lookup or registration is logged under LOG_PREFIX and not rethrown,
 * so plugin startup goes on without these commands.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.general.treasurechest.command.TreasureChestCommand;
import cc.elrolio.damascus.bukkit.general.treasurechest.command.TreasureChestCreateCommand;
import cc.elrolio.damascus.bukkit.general.treasurechest.command.TreasureChestDeleteCommand;
import cc.elrolio.damascus.bukkit.general.treasurechest.command.TreasureChestListCommand;
import cc.elrolio.damascus.bukkit.general.treasurechest.command.TreasureChestRespawnCommand;
import cc.elrolio.damascus.bukkit.general.treasurechest.command.TreasureChestSaveLootCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class TreasureChestCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;
    /**
     * Tags this handler's log messages.
     */
    public static final String LOG_PREFIX = "[TreasureChestCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With the feature disabled, no command is built or registered.
        if (!TreasureChestConfig.ENABLED) return;

        final Server server = this.instance.getServer();
        final Logger logger = server.getLogger();

        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // An IllegalStateException here comes before any command is built, so none is
            // registered.
            final ITreasureChestHandler handler = damascusAPI.get(ITreasureChestHandler.class);

            // Stream.of builds all six commands before forEach registers any, so an exception
            // while constructing one leaves none registered.
            Stream.of(
                    new TreasureChestCommand(handler),
                    new TreasureChestCreateCommand(handler),
                    new TreasureChestDeleteCommand(handler),
                    new TreasureChestListCommand(handler),
                    new TreasureChestRespawnCommand(handler),
                    new TreasureChestSaveLootCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException e) {
            LogUtility.error(logger, "{} Error whilst registering treasure chest commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
