/*
 * Handles the start subcommand of killtheking, gated by damascus.killtheking.start, which starts
 * the event with the given target player. The checks run in this order: the handler is present,
 * the target is present, and no event is already active. The first check that fails sends one
 * message and ends the call. Only when all checks pass is startEvent called and the started
 * message broadcast to the server.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.command;

import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class KillTheKingStartCommand {

    private final IKillTheKingHandler killTheKingHandler;
    private final Server server;
    private final Logger logger;

    public final static String LOG_PREFIX = "[KillTheKingStartCommand]";

    @SubCommand(
            label = "start",
            parent = "killtheking",
            permission = "damascus.killtheking.start"
    )
    public void execute(final CommandSender commandSender, final @Parameter(name = "target") Player player) {
        if (killTheKingHandler == null) {
            LogUtility.error(logger, "{} KillTheKingHandler is null", LOG_PREFIX);
            commandSender.sendMessage(CC.chat(KillTheKingConfig.KILL_THE_KING_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // This check comes before the active check, so a missing target is reported even while an
        // event is running.
        if (player == null) {
            commandSender.sendMessage(CC.chat(KillTheKingConfig.PLAYER_NOT_ONLINE));
            return;
        }

        // Starting while an event is active leaves the current event as it is and only tells the
        // sender.
        if (killTheKingHandler.isActive()) {
            commandSender.sendMessage(CC.chat(KillTheKingConfig.KILL_THE_KING_ALREADY_ACTIVE));
            return;
        }

        killTheKingHandler.startEvent(player);
        // Every line of the started message is broadcast, and only after startEvent has returned.
        CC.chat(KillTheKingConfig.KILL_THE_KING_STARTED).forEach(server::broadcastMessage);
    }

}
