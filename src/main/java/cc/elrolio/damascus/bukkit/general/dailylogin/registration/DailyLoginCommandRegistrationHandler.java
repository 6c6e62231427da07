/*
 * Registers the daily login bonus commands with the command handler, but only when the daily login
 * feature is enabled in its config. It looks up the daily login handler from the plugin's API and
 * gives that one instance to both commands, so they share the same handler. An
 * IllegalStateException thrown anywhere inside the try block is caught and logged, so plugin
 * startup goes on without these commands.
 */
package cc.elrolio.damascus.bukkit.general.dailylogin.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.dailylogin.handler.IDailyLoginHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DailyLoginConfig;
import cc.elrolio.damascus.bukkit.general.dailylogin.command.DailyLoginBonusCommand;
import cc.elrolio.damascus.bukkit.general.dailylogin.command.DailyLoginBonusResetCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class DailyLoginCommandRegistrationHandler implements IRegistrationHandler {
    
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;
    
    public static final String LOG_PREFIX = "[DailyLoginCommandRegistrationHandler]";
    
    @Override
    public void registerObjects() {
        // When the feature is disabled it returns before any lookup, so nothing is registered and
        // nothing is logged.
        if (!DailyLoginConfig.ENABLED) return;
        final Server server = instance.getServer();
        final Logger logger = server.getLogger();
        
        try {
            final DamascusAPI damascusAPI = instance.getDamascusAPI();
            // Both commands below get this one handler instance; if the lookup throws
            // IllegalStateException, neither command is registered.
            final IDailyLoginHandler handler = damascusAPI.get(IDailyLoginHandler.class);
            
            // Each command object goes to registerCommand in the order listed.
            Stream.of(
                    new DailyLoginBonusCommand(handler),
                    new DailyLoginBonusResetCommand(handler)
            ).forEach(commandHandler::registerCommand);
            
        } catch (IllegalStateException exception) {
            // LOG_PREFIX is passed as the argument for the {} placeholder, so the line is tagged
            // with this class's name.
            LogUtility.error(logger, "{} Error whilst registering daily login bonus commands, module "
                    + "retrieval failed", LOG_PREFIX);
        }
    }
    
}
