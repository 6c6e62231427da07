/*
 * Registers the autoreboot command and its start and stop subcommands when the feature is enabled
 * in config. Both subcommands receive the same IAutoRebootHandler fetched from the plugin's API,
 * along with the plugin logger.
 */
package cc.elrolio.damascus.bukkit.general.reboot.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AutoRebootConfig;
import cc.elrolio.damascus.bukkit.general.reboot.command.AutoRebootCommand;
import cc.elrolio.damascus.bukkit.general.reboot.command.AutoRebootStartCommand;
import cc.elrolio.damascus.bukkit.general.reboot.command.AutoRebootStopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AutoRebootCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;
    public static final String LOG_PREFIX = "[AutoRebootCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When disabled, this returns silently and no log line is written.
        if (!AutoRebootConfig.ENABLED) return;

        final Logger logger = instance.getLogger();

        // If the lookup throws IllegalStateException, the stream is never built, so none of the
        // three commands is registered and only the error line is logged.
        try {
            final DamascusAPI api = instance.getDamascusAPI();
            final IAutoRebootHandler autoRebootHandler = api.get(IAutoRebootHandler.class);

            // The parent command comes first in the stream, so it reaches registerCommand before
            // the two subcommands that name autoreboot as their parent.
            Stream.of(
                    new AutoRebootCommand(),
                    new AutoRebootStartCommand(autoRebootHandler, logger),
                    new AutoRebootStopCommand(autoRebootHandler, logger)
            ).forEach(commandHandler::registerCommand);
        }
        catch (final IllegalStateException e) {
            LogUtility.error(logger, "{} Failed to register auto reboot commands, module retrieval failed.", LOG_PREFIX);
        }
    }

}
