/*
 * Registers the staff-mode commands with the plugin's CommandHandler. registerObjects gets five
 * handlers from the plugin's DamascusAPI, builds eight commands wired with those handlers, the
 * plugin, the server and the server logger, and passes each command to registerCommand in the
 * order listed. All five lookups run before any command is built. If any lookup throws
 * IllegalStateException, none of the commands are registered and an error is logged instead.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.staffmode.xray.IXrayHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.command.StaffModeCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.freeze.command.FreezeCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.command.InventorySnapshotCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.command.InventorySnapshotRefundCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.command.InventorySnapshotViewAllCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.command.InventorySnapshotViewCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.vanish.command.VanishCommand;
import cc.elrolio.damascus.bukkit.management.staffmode.xray.command.XrayCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class StaffModeCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Tag put in front of this class's log messages.
     */
    public static final String LOG_PREFIX = "[StaffModeCommandRegistrationHandler]";

    /**
     * The plugin supplies the DamascusAPI, the server and logger, and is passed to the commands
     * that need it.
     */
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // The API is read when this method is called, so its handlers must already be registered
        // by then.
        DamascusAPI damascusAPI = instance.getDamascusAPI();
        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            IXrayHandler xrayHandler = damascusAPI.get(IXrayHandler.class);
            IVanishHandler vanishHandler = damascusAPI.get(IVanishHandler.class);
            IStaffModeHandler staffModeHandler = damascusAPI.get(IStaffModeHandler.class);
            IFreezeHandler freezeHandler = damascusAPI.get(IFreezeHandler.class);
            IInventoryRestoreHandler restoreHandler = damascusAPI.get(IInventoryRestoreHandler.class);

            // Commands are registered in this order. InventorySnapshotCommand takes no
            // dependencies. VanishCommand gets the staff-mode item handler from staffModeHandler,
            // not from the API.
            Stream.of(new Object[]{new XrayCommand(xrayHandler, logger),
                    new VanishCommand(vanishHandler, staffModeHandler.getStaffModeItemHandler(), logger),
                    new FreezeCommand(instance, freezeHandler, logger),
                    new StaffModeCommand(staffModeHandler, logger),
                    new InventorySnapshotCommand(),
                    new InventorySnapshotViewAllCommand(instance, restoreHandler, logger),
                    new InventorySnapshotRefundCommand(instance, restoreHandler, server, logger),
                    new InventorySnapshotViewCommand(instance, restoreHandler, server, logger)}).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only an IllegalStateException is caught and logged. The two {} markers take the
            // prefix and the exception's message, and the method returns normally.
            LogUtility.error(
                    logger,
                    "{} Failed to resolve required staffmode command dependencies: {}",
                    LOG_PREFIX,
                    exception.getMessage()
            );
        }
    }
}
