/*
 * Registers the trivia and trivia stop commands with the command handler when trivia is enabled in
 * config. Both command objects wrap the same handler fetched from the API by its interface, so
 * they act on one shared game. If that lookup throws IllegalStateException, an error with the
 * class prefix is logged and no trivia command is registered.
 */
package cc.elrolio.damascus.bukkit.general.trivia.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.trivia.handler.ITriviaHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TriviaConfig;
import cc.elrolio.damascus.bukkit.general.trivia.command.TriviaCommand;
import cc.elrolio.damascus.bukkit.general.trivia.command.TriviaStopCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class TriviaCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[TriviaCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // With trivia disabled this returns before touching the server or the API.
        if (!TriviaConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();
            ITriviaHandler handler = damascusAPI.get(ITriviaHandler.class);
            // Registers the parent trivia command before its stop subcommand.
            Stream.of(new TriviaCommand(handler), new TriviaStopCommand(handler)).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            LogUtility.error(logger, "{} Error whilst registering trivia commands, module retrieval failed", LOG_PREFIX);
        }
    }
}
