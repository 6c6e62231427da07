/*
 * Handles the end subcommand of killtheking, also reachable as stop and gated by
 * damascus.killtheking.end. It checks that a handler was supplied and that an event is running,
 * then stops the event and broadcasts the ended message through the server.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.command;

import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class KillTheKingEndCommand {

    private final IKillTheKingHandler killTheKingHandler;
    private final Server server;
    private final Logger logger;

    public final static String LOG_PREFIX = "[KillTheKingEndCommand]";

    @SubCommand(
            label = "end",
            aliases = {"stop"},
            parent = "killtheking",
            permission = "damascus.killtheking.end"
    )
    public void execute(final CommandSender commandSender) {
        // A null handler is logged and reported to the sender rather than causing a null
        // dereference further down.
        if (killTheKingHandler == null) {
            LogUtility.error(logger, "{} KillTheKingHandler is null", LOG_PREFIX);
            commandSender.sendMessage(CC.chat(KillTheKingConfig.KILL_THE_KING_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Ending when no event is active only tells the sender, and stopEvent is not called.
        if (!killTheKingHandler.isActive()) {
            commandSender.sendMessage(CC.chat(KillTheKingConfig.KILL_THE_KING_NOT_ACTIVE));
            return;
        }

        killTheKingHandler.stopEvent();
        // The broadcast happens only after stopEvent returns, so a stop that throws sends no
        // announcement.
        CC.chat(KillTheKingConfig.KILL_THE_KING_ENDED).forEach(server::broadcastMessage);
    }

}
