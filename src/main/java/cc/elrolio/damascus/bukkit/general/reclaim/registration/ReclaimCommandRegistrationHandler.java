/*
 * Registers the reclaim feature's commands with the shared command handler, but only when the
 * reclaim config switch is on. It fetches the reclaim and rank handlers from the plugin's API,
 * builds nine command objects that share those handlers and the plugin logger (two of them also
 * get the server), and passes each one to registerCommand. Any IllegalStateException thrown inside
 * the try block is logged rather than propagated. When that exception comes from one of the two
 * handler lookups, no command has been registered yet.
 */
package cc.elrolio.damascus.bukkit.general.reclaim.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimAddCommandCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimCreateCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimDeleteCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimForceApplyCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimListCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimRemoveCommandCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimResetStatusCommand;
import cc.elrolio.damascus.bukkit.general.reclaim.command.ReclaimUseCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class ReclaimCommandRegistrationHandler implements IRegistrationHandler {

    /**
     * Put at the start of every log line this class writes, so its messages can be picked out in
     * the server log.
     */
    public static final String LOG_PREFIX = "[ReclaimCommandRegistrationHandler]";

    /**
     * Plugin instance that supplies the API, the logger and the server that the commands are built
     * with.
     */
    private final DamascusPlugin instance;
    /**
     * Receives every command object built in registerObjects.
     */
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // When reclaim is disabled this returns before the API is touched, so no lookups happen
        // and no commands exist.
        if (!ReclaimConfig.ENABLED) {
            return;
        }

        final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
        final Logger logger = this.instance.getLogger();
        final Server server = this.instance.getServer();

        try {
            // Both lookups run before any command object is built, so a failed lookup leaves
            // nothing half registered.
            final IReclaimHandler reclaimHandler = damascusAPI.get(IReclaimHandler.class);
            final IRankHandler rankHandler = damascusAPI.get(IRankHandler.class);

            // Commands are registered in array order, starting with the root ReclaimCommand and
            // then its subcommands.
            Stream.of(new Object[]{
                            new ReclaimCommand(reclaimHandler, rankHandler, logger),
                            new ReclaimUseCommand(reclaimHandler, rankHandler, logger),
                            new ReclaimCreateCommand(reclaimHandler, logger),
                            new ReclaimDeleteCommand(reclaimHandler, logger),
                            new ReclaimListCommand(reclaimHandler, logger),
                            new ReclaimAddCommandCommand(reclaimHandler, logger),
                            new ReclaimRemoveCommandCommand(reclaimHandler, logger),
                            new ReclaimForceApplyCommand(reclaimHandler, server, logger),
                            new ReclaimResetStatusCommand(reclaimHandler, server, logger)
                    })
                    .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Only the exception message is logged, and the method then returns normally, so
            // plugin startup carries on without reclaim commands.
            LogUtility.error(logger, "{} Failed to resolve required reclaim command dependencies: {}", LOG_PREFIX, exception.getMessage());
        }
    }
}
