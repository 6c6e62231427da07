/*
 * Handles the root citadel command by passing the configured help text through CC.chat and sending
 * each resulting line to the sender as its own message.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import org.bukkit.command.CommandSender;

public class CitadelCommand {

  @Command(
      label = "citadel",
      permission = "damascus.citadel"
  )
  public void execute(final CommandSender sender) {
    CC.chat(CitadelConfig.CITADEL_COMMAND_HELP).forEach(sender::sendMessage);
  }
}
