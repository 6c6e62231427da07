/*
 * Sets the team home at the caller's position, as the "sethome" or "sethq" subcommand.
 * executeSetHome checks the team handler, its cache handler and the claim service, finds the
 * caller's team, and allows only callers whose role is neither MEMBER nor INVALID. The caller must
 * also stand where the claim service reports their own team's id. The cloned location is then
 * stored, the wrapper marked changed and re-cached, and the change announced to the team.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.role.TeamRole;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.entity.Player;

@AllArgsConstructor @FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
public class TeamSetHomeCommand {

    ITeamHandler teamHandler;

    /**
     * Reports which team owns the land a player stands on; used to keep the home inside the team's
     * own claim.
     */
    IClaimTeamService claimTeamService;

    Logger logger;

    public static final String LOG_PREFIX = "[TeamSetHomeCommand]";

    /**
     * Checks run in order and stop at the first missing dependency, logging it and sending the
     * player the matching registration-failure message.
     */
    private boolean cannotExecute(Player player) {
        if (teamHandler == null) {
            LogUtility.error(logger, "{} TeamHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (teamHandler.getTeamCacheHandler() == null) {
            LogUtility.error(logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.TEAM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        if (claimTeamService == null) {
            LogUtility.error(logger, "{} IClaimTeamService is null", LOG_PREFIX);
            player.sendMessage(CC.chat(TeamConfig.CLAIM_HANDLER_REGISTRATION_FAILURE));
            return true;
        }

        return false;
    }

    @SubCommand(label = "sethome", aliases = "sethq", parent = "team")
    public void executeSetHome(Player player) {
        if (cannotExecute(player)) {
            return;
        }

        ITeamCacheHandler teamCacheHandler = teamHandler.getTeamCacheHandler();

        Optional<TeamWrapper> optionalTeamWrapper;

        optionalTeamWrapper = teamCacheHandler.getTeamByMember(player.getUniqueId());

        if (!optionalTeamWrapper.isPresent()) {
            player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_A_TEAM));
            return;
        }

        TeamWrapper team = optionalTeamWrapper.get();

        // The role is read from the wrapper for the caller's UUID.
        TeamRole teamRole = team.getTeamRole(player.getUniqueId());

        // Every role other than MEMBER and INVALID enters this branch; those two fall through to
        // the officer notice at the end.
        if (!(teamRole == TeamRole.MEMBER || teamRole == TeamRole.INVALID)) {
            // The result of getTeamAt is dereferenced without a check, and the ids are compared
            // with equals. Any team id other than the caller's ends with the not-in-claim notice.
            if (!claimTeamService.getTeamAt(player)
                                 .getTeamId()
                                 .equals(team.getTeamId())) {
                player.sendMessage(CC.chat(TeamConfig.YOU_ARE_NOT_IN_YOUR_CLAIM));
                return;
            }

            // Cloned so the wrapper keeps its own Location; reassigned because the setters return
            // the wrapper.
            team = team.setHomeLocation(player.getLocation().clone())
                       .setChanged(true);

            teamCacheHandler.addToCache(team);

            team.sendMessage(TeamConfig.TEAM_HQ_SET.replace("%player%", player.getName()));
            return;
        }

        // Reached only when the role is MEMBER or INVALID.
        player.sendMessage(CC.chat(TeamConfig.OFFICER_IS_REQUIRED));
    }

}
