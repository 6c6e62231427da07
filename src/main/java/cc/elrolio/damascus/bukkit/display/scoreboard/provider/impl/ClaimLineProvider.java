/*
 * Gives one line naming the team whose claim the player stands in, or nothing when the claim line
 * is turned off in config or no claim service exists. The name comes from the team display handler
 * when one is available, and otherwise falls back to the team's own name.
 */
package cc.elrolio.damascus.bukkit.display.scoreboard.provider.impl;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.display.scoreboard.provider.ILineProvider;

import java.util.Collections;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * Provides the claim location line.
 */
@RequiredArgsConstructor
public class ClaimLineProvider implements ILineProvider {

    private final ITeamHandler teamHandler;
    private final IClaimTeamService claimTeamService;

    @Override
    public List<String> getLines(final Player player) {
        if (!ScoreboardConfig.SCOREBOARD_CLAIM_ENABLED || this.claimTeamService == null) {
            return Collections.emptyList();
        }

        final TeamWrapper teamAt = this.claimTeamService.getTeamAt(player);
        final String displayName = this.getDisplayName(player, teamAt);
        return Collections.singletonList(ScoreboardConfig.SCOREBOARD_CLAIM_TEXT.replace("%team%", displayName));
    }

    /**
     * The viewing player is passed along, so the display handler can render the same team
     * differently for different viewers. Both fallbacks use getTeamName unchanged.
     */
    private String getDisplayName(final Player player, final TeamWrapper teamAt) {
        if (this.teamHandler == null) {
            return teamAt.getTeamName();
        }

        final ITeamDisplayHandler teamDisplayHandler = this.teamHandler.getTeamDisplayHandler();
        if (teamDisplayHandler == null) {
            return teamAt.getTeamName();
        }

        return teamDisplayHandler.getDisplayName(player, teamAt);
    }

}
