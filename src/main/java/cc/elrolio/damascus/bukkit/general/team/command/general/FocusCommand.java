/*
 * Handles the focus command, which marks one player as the target of the sender's team. After
 * checking that the team handler and its cache handler exist, it finds the sender's team through
 * the cache. It rejects the request if that player is already focused, is a team member, or
 * belongs to any ally found in the cache. On success the wrapper returned by setFocusedPlayer is
 * flagged as changed, written back into the cache, and the team is messaged with the target's
 * name.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import static cc.elrolio.damascus.bukkit.config.TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class FocusCommand {

  public static final String LOG_PREFIX = "[FocusCommand]";

  private final ITeamHandler teamHandler;

  private final Logger logger;

  /**
   * Returns true, after logging and telling the sender, when either handler is missing, so execute
   * stops before it dereferences them.
   */
  private boolean cannotExecute(Player sender) {
    if (teamHandler == null) {
      LogUtility.error(logger, "{} ITeamHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (teamHandler.getTeamCacheHandler() == null) {
      LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
      sender.sendMessage(TEAM_HANDLER_REGISTRATION_FAILURE);
      return true;
    }

    return false;
  }

  @Command(
      label = "focus"
  )
  public void execute(Player sender, @Parameter(name = "target") Player player) {
    if (cannotExecute(sender)) {
      return;
    }

    if (player == null) {
      sender.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return;
    }

    ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

    Optional<TeamWrapper> optionalTeam = teamCacheHandler.getTeamByMember(sender.getUniqueId());

    if (!optionalTeam.isPresent()) {
      sender.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
      return;
    }

    TeamWrapper team = optionalTeam.get();

    Optional<UUID> optionalFocus = team.getFocusedPlayer();

    // Only an exact match with the current focus is rejected; a different focused player is simply
    // replaced further down.
    if (optionalFocus.isPresent() && optionalFocus.get().equals(player.getUniqueId())) {
      sender.sendMessage(CC.chat(TeamConfig.TEAM_ALREADY_FOCUSING_PLAYER));
      return;
    }

    if (team.isInTeam(player.getUniqueId())) {
      sender.sendMessage(CC.chat(TeamConfig.CANNOT_FOCUS_TEAM_MEMBERS));
      return;
    }

    UUID uuidToFocus = player.getUniqueId();

    if (isAllied(team, uuidToFocus, teamCacheHandler)) {
      sender.sendMessage(CC.chat(TeamConfig.CANNOT_FOCUS_ALLY));
      return;
    }

    // The result of the setter chain is reassigned to team, and that instance is the one placed in
    // the cache.
    team = team.setFocusedPlayer(player.getUniqueId()).setChanged(true);

    teamCacheHandler.addToCache(team);

    team.sendMessage(CC.chat(TeamConfig.TEAM_FOCUSING_PLAYER.replace("%player%", player.getName())));
  }

  /**
   * Looks each ally id up in the cache and drops ids that are not cached, so an uncached ally
   * never blocks the focus; an empty ally list yields false.
   */
  private boolean isAllied(final TeamWrapper team, final UUID uuidToFocus,
                           final ITeamCacheHandler teamCacheHandler) {
    return team
        .getAllies()
        .stream()
        .map(teamCacheHandler::getFromCache)
        .filter(Optional::isPresent)
        .map(Optional::get)
        .anyMatch(team1 -> team1.isInTeam(uuidToFocus));
  }

}
