/*
 * Holds the logic behind the Simon Says status, start and stop commands, and sends config messages
 * to the sender based on the handler's state and return values. Each command class builds its own
 * instance, and they share state only through the handler they are given.
 */
package cc.elrolio.damascus.bukkit.kitmap.simonsays.command;

import cc.elrolio.damascus.api.simonsays.handler.ISimonSaysHandler;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class SimonSaysCommandService {

    private final ISimonSaysHandler simonSaysHandler;

    public void execute(CommandSender sender) {
        if (!simonSaysHandler.isRunning()) {
            sender.sendMessage(CC.chat(SimonSaysConfig.STATUS_NOT_RUNNING));
            return;
        }
        // The %count% placeholder is replaced with the number of players the handler reports
        // alive.
        sender.sendMessage(CC.chat(SimonSaysConfig.STATUS_RUNNING.replace("%count%", Integer.toString(simonSaysHandler.getAlive().size()))));
    }

    public void executeStart(CommandSender sender) {
        if (simonSaysHandler.isRunning()) {
            sender.sendMessage(CC.chat(SimonSaysConfig.ALREADY_RUNNING));
            return;
        }
        // A return of 0 from start is reported as not enough players; any other value sends
        // nothing from here.
        if (simonSaysHandler.start() == 0) {
            sender.sendMessage(CC.chat(SimonSaysConfig.NOT_ENOUGH_PLAYERS));
        }
    }

    public void executeStop(CommandSender sender) {
        // Stopping when nothing is running returns false, which is the only case that sends a
        // message.
        if (!simonSaysHandler.stop()) {
            sender.sendMessage(CC.chat(SimonSaysConfig.NOT_RUNNING));
        }
    }
}
