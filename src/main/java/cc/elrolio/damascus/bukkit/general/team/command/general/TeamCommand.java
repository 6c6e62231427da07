/*
 * Handles the bare team command and its aliases by sending the sender each line that CC.chat
 * returns for the configured team help message.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class TeamCommand {

  @Command(label = "team", aliases = {"t", "faction", "fac", "f"})
  public void execute(CommandSender sender) {
    CC.chat(TeamConfig.TEAM_HELP_MESSAGE).forEach(sender::sendMessage);
  }
}
