/*
 * Handles the status subcommand of killtheking, whose annotation sets no permission. It asks the
 * handler for the active king. If there is one, it fills each line of the status template with the
 * king's name, health and block coordinates, then sends the lines to the sender. With no king it
 * sends the not-active message.
 */
package cc.elrolio.damascus.bukkit.general.event.killtheking.command;

import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.text.DecimalFormat;
import java.util.Optional;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class KillTheKingStatusCommand {

    private final IKillTheKingHandler killTheKingHandler;
    private final Logger logger;
    /**
     * The pattern 0 prints health with no decimals, using the default half-even rounding: 19.5
     * becomes 20 and 18.5 becomes 18.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0");

    public static final String LOG_PREFIX = "[KillTheKingStatusCommand]";

    @SubCommand(
            label = "status",
            aliases = {"stat"},
            parent = "killtheking"
    )
    public void execute(final CommandSender commandSender) {
        if (killTheKingHandler == null) {
            LogUtility.error(logger, "{} KillTheKingHandler is null", LOG_PREFIX);
            commandSender.sendMessage(CC.chat(KillTheKingConfig.KILL_THE_KING_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<Player> optionalKingPlayer = killTheKingHandler.getActiveKing();

        if (!optionalKingPlayer.isPresent()) {
            commandSender.sendMessage(CC.chat(KillTheKingConfig.KILL_THE_KING_NOT_ACTIVE));
            return;
        }

        final Player kingPlayer = optionalKingPlayer.get();
        // Block coordinates are floored whole numbers: an x of 10.7 gives 10, and an x of -0.5
        // gives -1.
        final Location location = kingPlayer.getLocation().clone();

        // The placeholders are replaced on each line before CC.chat, so any template line may use
        // any of them, and lines with none pass through unchanged.
        CC.chat(KillTheKingConfig.KILL_THE_KING_STATUS.stream()
                .map(string -> string.replace("%king%", kingPlayer.getName())
                        .replace("%health%", this.decimalFormat.format(kingPlayer.getHealth()))
                        .replace("%x%", String.valueOf(location.getBlockX()))
                        .replace("%y%", String.valueOf(location.getBlockY()))
                        .replace("%z%", String.valueOf(location.getBlockZ())))
                .collect(Collectors.toList()))
                .forEach(commandSender::sendMessage);
    }

    /**
     * The cast applies before the division, so 19.5 health becomes 19 and then 9 by integer
     * division.
     */
    public int calculateHearts(double health) {
        return (int) health / 2;
    }

}
