/*
 * Gives the running player the selection wand that the event selection handler supplies.
 * setcapzone later reads each player's selection from that same handler. Only a Player can run
 * this, because the item goes straight into their inventory through ItemUtil.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class CitadelGiveWandCommand {

  private final IEventSelectionHandler eventSelectionHandler;
  private final Logger logger;

  public static final String LOG_PREFIX = "[CitadelGiveWandCommand]";

  @SubCommand(
      label = "givewand",
      permission = "damascus.citadel.givewand",
      parent = "citadel"
  )
  public void execute(final Player player) {

    // Without the selection handler there is no wand to hand out, so the command logs the problem,
    // tells the player and gives nothing.
    if (this.eventSelectionHandler == null) {
      LogUtility.error(this.logger, "{} IEventSelectionHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.EVENT_SELECTION_HANDLER_REGISTRATION_FAILED));
      return;
    }

    ItemUtil.giveItem(player, this.eventSelectionHandler.getSelectionWand());
  }
}
