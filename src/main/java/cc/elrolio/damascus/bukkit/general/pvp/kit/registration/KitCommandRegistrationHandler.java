/*
 * Builds every kit subcommand and registers each one with the command handler. All of them share
 * the kit handler taken from the plugin's API and the plugin logger, and the create command also
 * gets the plugin's item stack codec and array serializer. The handler and serializers are fetched
 * before any command is built. If that throws IllegalStateException, the error is logged and no
 * kit command is registered, while the rest of the plugin keeps running.
 */
package cc.elrolio.damascus.bukkit.general.pvp.kit.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitAddLoreCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitCreateCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitDeleteCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitForceApplyCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitHelpCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitListCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitRemoveLoreCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitSetArmorContentsCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitSetContentsCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitSetCooldownCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitSetIconCommand;
import cc.elrolio.damascus.bukkit.general.pvp.kit.command.KitToggleEnabledCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class KitCommandRegistrationHandler implements IRegistrationHandler {
    /**
     * Supplies the API, the logger and the item serializers used for every command.
     */
    private final DamascusPlugin instance;
    /**
     * Receives each built command through registerCommand.
     */
    private final CommandHandler commandHandler;
    public static final String LOG_PREFIX = "[KitCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // Read outside the try, so a failure here is not handled by the catch below.
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Logger logger = this.instance.getLogger();
        try {
            // An IllegalStateException here skips building every command and goes straight to the
            // log call.
            final IKitHandler kitHandler = damascusAPI.get(IKitHandler.class);
            final ItemStackCodec itemStackSerializer = this.instance.getItemStackSerializer();
            final ItemStackArraySerializer itemStackArraySerializer = this.instance.getItemStackArraySerializer();
            // Stream.of evaluates all of its arguments first, so every command is built before the
            // first registerCommand call. If a constructor throws, none are registered. Commands
            // are then registered in the order listed.
            Stream.of(
                    new KitHelpCommand(kitHandler, logger),
                    new KitCommand(kitHandler, logger),
                    new KitCreateCommand(kitHandler, itemStackSerializer, itemStackArraySerializer, logger),
                    new KitDeleteCommand(kitHandler, logger),
                    new KitForceApplyCommand(kitHandler, logger),
                    new KitAddLoreCommand(kitHandler, logger),
                    new KitRemoveLoreCommand(kitHandler, logger),
                    new KitSetArmorContentsCommand(kitHandler, logger),
                    new KitSetContentsCommand(kitHandler, logger),
                    new KitSetIconCommand(kitHandler, logger),
                    new KitToggleEnabledCommand(kitHandler, logger),
                    new KitSetCooldownCommand(kitHandler, logger),
                    new KitListCommand(kitHandler, logger)
            ).forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            // Only the exception message is logged, without a stack trace, and it is not rethrown.
            LogUtility.error(logger, "{} Failed to resolve required kit command dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage());
        }


    }
}
