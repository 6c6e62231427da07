/*
 * Registers the four token commands with the command handler when the tokens module is enabled in
 * config. The ITokensHandler is looked up from the plugin's DamascusAPI, so that binding must
 * already exist when registerObjects runs. Every command gets the same handler instance. An
 * IllegalStateException thrown inside the try block is logged rather than propagated to the
 * caller.
 */
package cc.elrolio.damascus.bukkit.general.tokens.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TokensConfig;
import cc.elrolio.damascus.bukkit.general.tokens.command.TokensCommand;
import cc.elrolio.damascus.bukkit.general.tokens.command.TokensGiveCommand;
import cc.elrolio.damascus.bukkit.general.tokens.command.TokensSetCommand;
import cc.elrolio.damascus.bukkit.general.tokens.command.TokensTakeCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;

import org.bukkit.Server;

@AllArgsConstructor
public class TokensCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[TokensCommandRegistrationHandler]";

    @Override
    public void registerObjects() {

        // When tokens are disabled, nothing is registered and no API lookup is tried.
        if (!TokensConfig.ENABLED) {
            return;
        }

        Server server = instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = instance.getDamascusAPI();

            ITokensHandler handler = damascusAPI.get(ITokensHandler.class);

            Stream.of(
                    new TokensCommand(handler),
                    new TokensGiveCommand(handler),
                    new TokensTakeCommand(handler),
                    new TokensSetCommand(handler)
            ).forEach(commandHandler::registerCommand);

        } catch (IllegalStateException exception) {

            // LOG_PREFIX is passed along with the message so the log entry is tagged with this
            // class.
            LogUtility.error(logger, "{} Error whilst registering tokens commands, module retrieval failed",
                    LOG_PREFIX);
        }

    }


}
