/*
 * Registers the block shop command with the command handler. It first resolves the economy handler
 * and the block shop handler from the plugin's DamascusAPI. The plugin's logger is passed to the
 * command and is also used here to report resolution errors.
 */
package cc.elrolio.damascus.bukkit.general.shop.block.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.shop.block.IBlockShopHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.shop.block.command.BlockShopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class BlockShopCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin  instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[BlockShopCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Logger           logger      = this.instance.getLogger();
        // If resolving either dependency throws IllegalStateException, the error is logged with
        // its message and no block shop command is registered. Other exception types are not
        // caught here and propagate to the caller.
        try {
            final IEconomyHandler economyHandler = damascusAPI.get(IEconomyHandler.class);
            final IBlockShopHandler blockShopHandler = damascusAPI.get(IBlockShopHandler.class);

            // Each element of the stream is handed to registerCommand; the stream holds one
            // command.
            Stream.of(
                new BlockShopCommand(economyHandler, blockShopHandler, logger)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            LogUtility.error(logger,
                "{} Failed to resolve required blockshop command dependencies: {}",
                LOG_PREFIX,
                exception.getMessage()
            );
        }
    }

}
