/*
 * Handles the team focus subcommand, which marks another team, found by name, as the focus of the
 * executing player's team. After the handler guard, it resolves the named team and the player's
 * own team from the cache. It rejects the request if that team is already focused, is the player's
 * own team, or is allied. On success the focused team id is set on the player's team, the changed
 * wrapper goes back into the cache, and the team is messaged with who set the focus and on which
 * team.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import static cc.elrolio.damascus.bukkit.config.TeamConfig.ALREADY_FOCUSING_TEAM;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.CANNOT_FOCUS_ALLIED_TEAM;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.CANNOT_FOCUS_OWN_TEAM;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.TEAM_NOT_FOUND;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.YOU_ARE_NOT_IN_A_TEAM;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamFocusCommand {

  public static final String LOG_PREFIX = "[TeamFocusCommand]";

  private final ITeamHandler teamHandler;

  private final Logger logger;

  /**
   * Returns true, after logging and messaging the player, when the team handler or its cache
   * handler is missing, since every later step needs both.
   */
  private boolean cannotExecute(Player player) {
    if (teamHandler == null) {
      LogUtility.error(logger, "{} ITeamHandler is null.", LOG_PREFIX);
      player.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (teamHandler.getTeamCacheHandler() == null) {
      LogUtility.error(logger, "{} ITeamCacheHandler is null.", LOG_PREFIX);
      player.sendMessage(CC.chat(TEAM_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    return false;
  }

  /**
   * Executes the command that marks a {@link TeamWrapper} as a focused {@link TeamWrapper}.
   *
   * @param player   the {@link Player} who executed the command.
   * @param findTeam the name of the {@link TeamWrapper} to focus.
   */
  @SubCommand(
      label = "focus",
      parent = "team"
  )
  public void executeFocus(Player player, @Parameter(name = "team") String findTeam) {
    if (cannotExecute(player)) {
      return;
    }

    ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

    // The target is resolved first, so an unknown name is reported even to a player who has no
    // team.
    Optional<TeamWrapper> foundTeamWrapper = teamCacheHandler.getFromCache(findTeam);

    if (!foundTeamWrapper.isPresent()) {
      player.sendMessage(CC.chat(TEAM_NOT_FOUND));
      return;
    }

    Optional<TeamWrapper> executedTeamOptional = teamCacheHandler.getTeamByMember(player.getUniqueId());

    if (!executedTeamOptional.isPresent()) {
      player.sendMessage(CC.chat(YOU_ARE_NOT_IN_A_TEAM));
      return;
    }

    TeamWrapper executedTeam = executedTeamOptional.get();

    Optional<UUID> focusedOptional = executedTeam.getFocusedTeam();

    // Comparison is by team id, so a focus is only refused when it would change nothing; any other
    // focus is overwritten.
    if (focusedOptional.isPresent() && focusedOptional.get().equals(foundTeamWrapper.get().getTeamId())) {
      player.sendMessage(CC.chat(ALREADY_FOCUSING_TEAM));
      return;
    }

    TeamWrapper teamWrapper = foundTeamWrapper.get();

    UUID teamToFocusId = teamWrapper.getTeamId();

    // A team cannot focus itself; the check compares ids, not names.
    if (executedTeam.getTeamId().equals(teamToFocusId)) {
      player.sendMessage(CC.chat(CANNOT_FOCUS_OWN_TEAM));
      return;
    }

    // isAllied is asked about the target's id on the player's own team; whether the target lists
    // the player's team as an ally is not checked here.
    if (executedTeam.isAllied(teamToFocusId)) {
      player.sendMessage(CC.chat(CANNOT_FOCUS_ALLIED_TEAM));
      return;
    }

    executedTeam = executedTeam.setFocusedTeam(teamToFocusId).setChanged(true);

    teamCacheHandler.addToCache(executedTeam);

    // The broadcast fills %player% with the executor's name and %team% with the target's stored
    // team name.
    executedTeam.sendMessage(CC.chat(TeamConfig.TEAM_FOCUSED
        .replace("%player%", player.getName())
        .replace("%team%", teamWrapper.getTeamName())));
  }
}
