package cc.elrolio.damascus.bukkit.general.event.eotw.command;

import cc.elrolio.damascus.bukkit.config.EOTWConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

/**
 * The /eotw command implementation
 */
public class EOTWCommand {

    /**
     * The main method to define subcommands for eotw command
     *
     * @param sender {@link CommandSender} of the command
     */
    @Command(
            label = "endoftheworld",
            aliases = "eotw",
            permission = "damascus.eotw"
    )
    public void execute(CommandSender sender) {
        // With no subcommand given, the configured help lines are sent one message per line.
        CC.chat(EOTWConfig.EOTW_COMMAND_HELP)
                .forEach(sender::sendMessage);
    }
}
