/*
 * Registers the treasure cove commands with the CommandHandler when the feature is enabled in
 * config. It looks up the cove handler and the event selection handler from DamascusAPI, builds
 * eight command objects that share both, and registers each one. The cove handler must already be
 * bound in DamascusAPI when this runs. An IllegalStateException during lookup or registration is
 * logged and ends registration without rethrowing.
 */
package cc.elrolio.damascus.bukkit.general.treasurecove.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.treasurecove.handler.ITreasureCoveHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureCoveConfig;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveCommand;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveLoadLootCommand;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveRegenCentralChestCommand;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveRescanChestsCommand;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveRespawnChestsCommand;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveSaveCommand;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveSaveLootCommand;
import cc.elrolio.damascus.bukkit.general.treasurecove.command.TreasureCoveSetCentralChestCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class TreasureCoveCommandRegistrationHandler implements IRegistrationHandler {
    
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;
    
    public static final String LOG_PREFIX = "[TreasureCoveCommandRegistrationHandler]";
    
    @Override
    public void registerObjects() {
        // With the feature disabled no commands are registered at all.
        if (!TreasureCoveConfig.ENABLED) {
            return;
        }
        
        final Server server = this.instance.getServer();
        // The server logger is used only for the failure message below.
        final Logger logger = server.getLogger();
        
        try {
            final DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // The catch below treats an IllegalStateException from these lookups as a module that
            // couldn't be retrieved.
            final ITreasureCoveHandler handler = damascusAPI.get(ITreasureCoveHandler.class);
            final IEventSelectionHandler eventSelectionHandler = damascusAPI.get(IEventSelectionHandler.class);
            
            // Stream.of evaluates every constructor before forEach starts, so a failure while
            // building commands means none are registered.
            Stream.of(
                            new TreasureCoveCommand(handler, eventSelectionHandler),
                            new TreasureCoveSaveCommand(handler, eventSelectionHandler),
                            new TreasureCoveSaveLootCommand(handler, eventSelectionHandler),
                            new TreasureCoveLoadLootCommand(handler, eventSelectionHandler),
                            new TreasureCoveRescanChestsCommand(handler, eventSelectionHandler),
                            new TreasureCoveRespawnChestsCommand(handler, eventSelectionHandler),
                            new TreasureCoveRegenCentralChestCommand(handler, eventSelectionHandler),
                            new TreasureCoveSetCentralChestCommand(handler, eventSelectionHandler))
                    .forEach(this.commandHandler::registerCommand);
        } catch (final IllegalStateException exception) {
            // The error is logged and swallowed, so the plugin keeps running without these
            // commands.
            LogUtility.error(logger,
                    "{} Error whilst registering treasure cove commands, module retrieval failed",
                    LOG_PREFIX);
        }
    }
}
