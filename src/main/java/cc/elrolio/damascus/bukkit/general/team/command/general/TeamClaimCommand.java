/*
 * Handles the team claim subcommand, giving a claim wand to a player who belongs to a team. A
 * guard first checks the team handler, its cache handler, the claim handler and its item handler,
 * in that order. The command then confirms team membership through the cache before handing over
 * the wand and a confirmation message.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import static cc.elrolio.damascus.bukkit.config.TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.YOU_ARE_NOT_IN_A_TEAM;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamClaimCommand {

  public static final String LOG_PREFIX = "[TeamClaimCommand]";

  private final ITeamHandler teamHandler;

  private final IClaimHandler claimHandler;

  private final Logger logger;

  /**
   * Each handler is tested for null before any getter is called on it; the first missing one is
   * logged, reported to the player and ends the command.
   */
  private boolean cannotExecute(final Player player) {

    if (teamHandler == null) {
      LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (teamHandler.getTeamCacheHandler() == null) {
      LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (claimHandler == null) {
      logger.severe(LOG_PREFIX + "IClaimHandler is null");
      player.sendMessage(CC.chat(CLAIM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (claimHandler.getClaimItemHandler() == null) {
      logger.severe(LOG_PREFIX + "IClaimItemHandler is null");
      player.sendMessage(CC.chat(CLAIM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    return false;
  }

  @SubCommand(
      label = "claim",
      parent = "team"
  )
  public void execute(Player player) {
    if (cannotExecute(player)) {
      return;
    }
    ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

    // Only membership is checked here; the player's role within the team is not.
    if (!teamCacheHandler.getTeamByMember(player.getUniqueId()).isPresent()) {
      player.sendMessage(CC.chat(YOU_ARE_NOT_IN_A_TEAM));
      return;
    }

    // The wand is given before the message is sent, and nothing is written to the team or claim
    // caches.
    claimHandler.getClaimItemHandler().giveClaimWand(player);
    player.sendMessage(CC.chat(ClaimConfig.CLAIM_WAND_GIVEN));
  }
}
