/*
 * Opens the citadel list menu for a player after checking its dependencies. CitadelListMenu
 * receives the citadel, team and claim handlers and builds the listing itself, so this command
 * only guards against missing handlers and opens the menu.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.general.event.citadel.menu.CitadelListMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class CitadelListCommand {

  private final ICitadelEventHandler citadelEventHandler;
  private final ITeamHandler teamHandler;
  private final IClaimHandler claimHandler;
  private final Logger logger;

  public static final String LOG_PREFIX = "[CitadelListCommand]";

  @SubCommand(
      label = "list",
      permission = "damascus.citadel.list",
      parent = "citadel"
  )
  public void execute(final Player player) {

    if (this.citadelEventHandler == null) {
      LogUtility.error(this.logger, "{} ICitadelEventHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.CITADEL_HANDLER_REGISTRATION_FAILED));
      return;
    }

    // The event cache handler is checked even though only the citadel handler is passed to the
    // menu, so the menu is not opened while the citadel handler has no event cache handler.
    final IEventCacheHandler eventCacheHandler = this.citadelEventHandler.getEventCacheHandler();
    if (eventCacheHandler == null) {
      LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    // The team and claim handlers are only checked for null here; their cache handlers are not
    // fetched by this command.
    if (this.teamHandler == null) {
      LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.TEAM_HANDLER_REGISTRATION_FAILED));
      return;
    }

    if (this.claimHandler == null) {
      LogUtility.error(this.logger, "{} IClaimHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.CLAIM_HANDLER_REGISTRATION_FAILED));
      return;
    }

    // A new menu instance is built on every call and opened for the player who ran the command.
    new CitadelListMenu(this.citadelEventHandler, this.teamHandler, this.claimHandler).openMenu(player);
  }
}
