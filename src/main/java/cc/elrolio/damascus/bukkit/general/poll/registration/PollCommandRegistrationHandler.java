/*
 * Registers the poll commands with the command handler, but only when polls are enabled in the
 * config. The poll handler is fetched from the Damascus API and cast to PollHandler, and the same
 * instance is passed to every command. All six commands are built first and then registered in
 * turn. An IllegalStateException raised during retrieval or registration is logged rather than
 * thrown, so the method returns normally.
 */
package cc.elrolio.damascus.bukkit.general.poll.registration;

import cc.elrolio.damascus.api.poll.handler.IPollHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.general.poll.command.PollCommand;
import cc.elrolio.damascus.bukkit.general.poll.command.PollCreateCommand;
import cc.elrolio.damascus.bukkit.general.poll.command.PollEndCommand;
import cc.elrolio.damascus.bukkit.general.poll.command.PollListCommand;
import cc.elrolio.damascus.bukkit.general.poll.command.PollResultsCommand;
import cc.elrolio.damascus.bukkit.general.poll.command.PollStartCommand;
import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;
import lombok.val;

@RequiredArgsConstructor
public class PollCommandRegistrationHandler implements IRegistrationHandler {
    private final DamascusPlugin instance;
    private final CommandHandler commandHandler;
    public static final String LOG_PREFIX = "[PollCommandRegistrationHandler]";

    @Override
    public void registerObjects() {
        // When polls are disabled, nothing is registered and nothing is logged.
        if (!PollConfig.ENABLED) return;
        val server = this.instance.getServer();
        val logger = server.getLogger();

        try {
            val damascusAPI = this.instance.getDamascusAPI();
            // The cast means the bound IPollHandler must be the concrete PollHandler. Only
            // IllegalStateException is caught below.
            val handler = (PollHandler) damascusAPI.get(IPollHandler.class);
            // The stream is typed Object, so registerCommand must accept Object. Stream.of builds
            // every command before forEach runs, so an exception in any constructor means no
            // command is registered.
            Stream.<Object>of(
                    new PollCommand(handler),
                    new PollCreateCommand(handler),
                    new PollStartCommand(handler),
                    new PollEndCommand(handler),
                    new PollResultsCommand(handler),
                    new PollListCommand(handler)
            ).forEach(commandHandler::registerCommand);
        } catch (IllegalStateException exception) {
            // The logger comes from the server, not from the plugin. The exception itself is not
            // passed to the log call.
            LogUtility.error(
                    logger,
                    "{} Error whilst registering poll commands, module retrieval failed",
                    LOG_PREFIX
            );
        }
    }
}
