/*
 * Measures claim progress by polling. The player's team is found in the team cache, and the poll
 * returns the size of that team's cached claim set.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.quest.type.QuestType;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;

import org.bukkit.entity.Player;

public class ClaimQuest extends AbstractQuest {

    private final ITeamHandler teamHandler;
    private final IClaimHandler claimHandler;

    public ClaimQuest(ITeamHandler teamHandler, IClaimHandler claimHandler) {
        super(QuestType.CLAIM);
        this.teamHandler = teamHandler;
        this.claimHandler = claimHandler;
    }

    @Override
    public long poll(Player player) {
        // Any missing link gives 0, whether the player has no team or the team has no cached
        // claims; a team with three claims gives 3.
        return teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId())
                .flatMap(team -> claimHandler.getClaimCacheHandler().getClaimsFromCache(team.getTeamId()))
                .map(claims -> (long) claims.getClaims().size())
                .orElse(0L);
    }
}
