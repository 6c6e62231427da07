/*
 * Registers the player settings command with the command framework, but only when the settings
 * feature is enabled in config. The settings handler is fetched from the plugin's API by its
 * interface and given to the command. An IllegalStateException raised inside the try block is
 * logged instead of propagated, so if the handler lookup throws, no command is registered.
 */
package cc.elrolio.damascus.bukkit.general.settings.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PlayerSettingsConfig;
import cc.elrolio.damascus.bukkit.general.settings.command.PlayerSettingsCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class PlayerSettingsCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[PlayerSettingsCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the feature is disabled this returns before touching the server, so nothing is
        // registered and nothing is logged.
        if (!PlayerSettingsConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            IPlayerSettingsHandler handler = damascusAPI.get(IPlayerSettingsHandler.class);

            // Each object in the stream is passed to registerCommand; here the stream holds just
            // the one command.
            Stream.of(new PlayerSettingsCommand(handler)).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // {} in the message is the slot that receives LOG_PREFIX, so the log line names this
            // handler.
            LogUtility.error(logger, "{} Error whilst registering player settings commands, module retrieval failed", LOG_PREFIX);
        }
    }

}
