/*
 * Shows the configured team help text when the bare team command, or one of its aliases, runs
 * without a subcommand.
 */
package cc.elrolio.damascus.bukkit.general.team.command.relation;

import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class TeamCommand {

    @Command(
            label = "team",
            aliases = { "t", "faction", "fac", "f" }
    )
    public void execute(CommandSender sender) {
        // This CC.chat call yields a collection, and each line is sent as its own message.
        CC.chat(TeamConfig.TEAM_HELP_MESSAGE).forEach(sender::sendMessage);
    }

}
