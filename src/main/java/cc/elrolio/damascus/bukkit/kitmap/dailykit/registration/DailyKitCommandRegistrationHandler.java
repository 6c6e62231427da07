/*
 * Registers the daily kit command with the shared command handler, but only when the daily kit
 * feature is enabled in config. registerObjects fetches the daily kit module from the plugin's
 * DamascusAPI, wraps it in a DailyKitCommand and hands it to the CommandHandler. An
 * IllegalStateException in that sequence is caught and logged under LOG_PREFIX rather than
 * propagated.
 */
package cc.elrolio.damascus.bukkit.kitmap.dailykit.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.dailykit.handler.IDailyKitHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DailyKitConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.dailykit.command.DailyKitCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class DailyKitCommandRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;
    public static final String LOG_PREFIX =
            "[DailyKitCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // A disabled feature returns before any module lookup, so nothing is registered.
        if (!DailyKitConfig.ENABLED) return;
        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IDailyKitHandler handler =
                    damascusAPI.get(IDailyKitHandler.class);
            Stream.of(new DailyKitCommand(handler))
                .forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // Every IllegalStateException from the try block gets this module-retrieval message,
            // including one thrown during registration; the command then stays unregistered.
            LogUtility.error(
                    logger,
                    "{} Error whilst registering daily kit commands, " +
                            "module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
