/*
 * Registers the four vote party commands with the command handler when the vote party feature is
 * enabled in config. The vote party handler is fetched once from the plugin's API, and that one
 * instance is passed to every command. A caught IllegalStateException is only logged.
 */
package cc.elrolio.damascus.bukkit.general.voteparty.registration;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.bukkit.general.voteparty.command.VotePartyAddVoteCommand;
import cc.elrolio.damascus.bukkit.general.voteparty.command.VotePartyCommand;
import cc.elrolio.damascus.bukkit.general.voteparty.command.VotePartySetCommand;
import cc.elrolio.damascus.bukkit.general.voteparty.command.VotePartyTriggerCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;

@RequiredArgsConstructor
public class VotePartyCommandRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;

    public static final String LOG_PREFIX = "[VotePartyCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When the feature is disabled, nothing is registered and the API is never queried.
        if (!VotePartyConfig.ENABLED)
            return;

        Server server = this.instance.getServer();
        Logger logger = server.getLogger();

        try {
            DamascusAPI damascusAPI = this.instance.getDamascusAPI();
            IVotePartyHandler handler = damascusAPI.get(IVotePartyHandler.class);

            // Commands are registered in the listed order, so if one registration throws
            // IllegalStateException, those already registered stay registered and the remaining
            // ones are skipped.
            Stream.of(
                    new VotePartyCommand(handler),
                    new VotePartyAddVoteCommand(handler),
                    new VotePartyTriggerCommand(handler),
                    new VotePartySetCommand(handler)
            ).forEach(this.commandHandler::registerCommand);
        } catch (IllegalStateException fail) {
            LogUtility.error(
                    logger,
                    "{} Error whilst registering vote party commands, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
