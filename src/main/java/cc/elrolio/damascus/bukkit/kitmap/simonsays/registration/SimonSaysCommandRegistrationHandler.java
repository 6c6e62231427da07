/*
 * Registers the three Simon Says commands with the supplied command handler when the feature is
 * enabled. It fetches the bound ISimonSaysHandler from the plugin API and passes it to each
 * command. If that lookup throws IllegalStateException, no command is registered and an error is
 * logged.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.command.SimonSaysCommand;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.command.SimonSaysStartCommand;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.command.SimonSaysStopCommand;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class SimonSaysCommandRegistrationHandler implements IRegistrationHandler {

    public static final String LOG_PREFIX = "[SimonSaysCommandRegistrationHandler]";

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    @Override
    public void registerObjects() {
        // With the feature disabled, no commands are registered and nothing is looked up.
        if (!SimonSaysConfig.ENABLED) {
            return;
        }

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();
        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            // Throws IllegalStateException when the lookup fails, which the catch block below
            // handles.
            ISimonSaysHandler handler = damascusAPI.get(ISimonSaysHandler.class);

            Stream.of(
                new SimonSaysCommand(handler),
                new SimonSaysStartCommand(handler),
                new SimonSaysStopCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // The exception itself is not passed to the log, only the prefixed message.
            LogUtility.error(logger, "{} Error whilst registering simon says commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
