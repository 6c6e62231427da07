/*
 * Builds every crate command object and hands each one to the shared command handler so it becomes
 * available. The crate module is looked up from the plugin's API each time registerObjects runs,
 * and all commands except the root CrateCommand share that module and the server logger. If the
 * lookup throws IllegalStateException, the error is logged under LOG_PREFIX and no command from
 * the list is registered. Commands are registered in the order of the array, with the root
 * CrateCommand first.
 */
package cc.elrolio.damascus.bukkit.general.crate.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateAddHologramLoreLineCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateAddKeyLoreLineCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateAddRewardCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateAddRewardPreviewLoreLineCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateCreateCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateCreateRewardCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateDeleteCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateDeleteRewardCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateGiveAllKeysCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateGiveKeyCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateListCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateListRewardsCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateRemoveHologramLoreLineCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateRemoveKeyLoreLineCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateRemovePreviewLoreLineCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateRemoveRewardCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetDisplayNameCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetKeyNameCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetKeyTypeCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetNBTKeyCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetRewardChanceCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetRewardItemCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetRewardPreviewCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetRewardPreviewNameCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetRewardPreviewTypeCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateSetRewardSlotCommand;
import cc.elrolio.damascus.bukkit.general.crate.command.CrateUnsetCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

/**
 * Lombok generates a constructor taking the plugin and the command handler in field order; the
 * static LOG_PREFIX is not part of it.
 */
@AllArgsConstructor
public class CrateCommandRegistrationHandler implements IRegistrationHandler
{
    /**
     * Supplies the API, the item codec and the server, all read fresh on each registerObjects
     * call.
     */
    private final DamascusPlugin instance;
    /**
     * Receives each command object; the actual registration work happens inside this handler.
     */
    private final CommandHandler commandHandler;

    /**
     * Prepended to the error message so a failure can be traced back to this handler.
     */
    public static final String LOG_PREFIX = "[CrateCommandRegistrationHandler]";

    @Override
    public void registerObjects()
    {
        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        // Only three commands take the codec: create, create-reward and set-reward-item.
        final ItemStackCodec itemStackCodec = this.instance.getItemStackSerializer();
        final Server server = this.instance.getServer();
        // The server's logger is used here, whereas the listener handler uses the plugin's own
        // logger; every command shares this single instance.
        final Logger logger = server.getLogger();

        try
        {
            // The lookup sits inside the try because it is the step expected to throw
            // IllegalStateException when the crate module cannot be retrieved; without the module,
            // none of the commands below can be built.
            final ICrateHandler crateHandler = damascusAPI.get(ICrateHandler.class);

            // Despite its name, the array holds command objects. All entries but the root
            // CrateCommand receive the same crate module and logger, and CrateGiveAllKeysCommand
            // also receives the server.
            final Object[] listenerTypes = new Object[] {
                    new CrateCommand(),
                    new CrateCreateCommand(crateHandler, itemStackCodec, logger),
                    new CrateDeleteCommand(crateHandler, logger),
                    new CrateSetNBTKeyCommand(crateHandler, logger),
                    new CrateSetDisplayNameCommand(crateHandler, logger),
                    new CrateSetCommand(crateHandler, logger),
                    new CrateUnsetCommand(crateHandler, logger),
                    new CrateAddHologramLoreLineCommand(crateHandler, logger),
                    new CrateRemoveHologramLoreLineCommand(crateHandler, logger),
                    new CrateSetKeyTypeCommand(crateHandler, logger),
                    new CrateSetKeyNameCommand(crateHandler, logger),
                    new CrateAddKeyLoreLineCommand(crateHandler, logger),
                    new CrateRemoveKeyLoreLineCommand(crateHandler, logger),
                    new CrateCreateRewardCommand(crateHandler, itemStackCodec, logger),
                    new CrateDeleteRewardCommand(crateHandler, logger),
                    new CrateSetRewardItemCommand(crateHandler, itemStackCodec, logger),
                    new CrateAddRewardCommand(crateHandler, logger),
                    new CrateRemoveRewardCommand(crateHandler, logger),
                    new CrateSetRewardPreviewCommand(crateHandler, logger),
                    new CrateSetRewardPreviewNameCommand(crateHandler, logger),
                    new CrateSetRewardPreviewTypeCommand(crateHandler, logger),
                    new CrateGiveKeyCommand(crateHandler, logger),
                    new CrateGiveAllKeysCommand(crateHandler, server, logger),
                    new CrateAddRewardPreviewLoreLineCommand(crateHandler, logger),
                    new CrateRemovePreviewLoreLineCommand(crateHandler, logger),
                    new CrateListCommand(crateHandler, logger),
                    new CrateListRewardsCommand(crateHandler, logger),
                    new CrateSetRewardChanceCommand(crateHandler, logger),
                    new CrateSetRewardSlotCommand(crateHandler, logger)};

            // Stream.of over an Object array streams its elements one by one. Unlike the listener
            // handler, there is no type filter, so each object reaches registerCommand as it is.
            // If registration throws IllegalStateException partway through, the commands already
            // passed in stay registered and the rest are skipped.
            Stream.of(listenerTypes).forEach(this.commandHandler::registerCommand);
        }

        catch (IllegalStateException exception)
        {
            // Only the message is logged, not the exception itself, and registerObjects then
            // returns normally instead of rethrowing.
            LogUtility.error(logger, "{} Error whilst registering crate commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
