/*
 * Registers the item box commands with the command handler when item boxes are enabled in
 * ItemBoxConfig. Both commands are built around the IItemBoxesHandler fetched from the plugin's
 * API.
 */
package cc.elrolio.damascus.bukkit.general.itembox.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.itembox.handler.IItemBoxesHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;
import cc.elrolio.damascus.bukkit.general.itembox.command.ItemBoxCommand;
import cc.elrolio.damascus.bukkit.general.itembox.command.ItemBoxGiveCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

/**
 * Handles command registration
 */
@RequiredArgsConstructor
public class ItemBoxCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[ItemBoxCommandRegistrationHandler]";


    @Override
    public void registerObjects() {

        // When item boxes are disabled, no commands are registered at all.
        if (!ItemBoxConfig.ENABLED) return;

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        // If anything in this block throws IllegalStateException, such as fetching the handler,
        // registration stops and an error is logged instead of propagating.
        try {

            DamascusAPI apiInstance = instance.getDamascusAPI();
            IItemBoxesHandler module = apiInstance.get(IItemBoxesHandler.class);

            // Both commands share the same handler instance and are registered in this order.
            Stream.of(
                    new ItemBoxCommand(module),
                    new ItemBoxGiveCommand(module)
            ).forEach(commandHandler::registerCommand);

        } catch (IllegalStateException exception) {

            LogUtility.error(logger, "{} Error whilst registering item box commands, module retrieval failed", LOG_PREFIX);

        }
    }
}
