/*
 * Polls whether the player's team has a home location set.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestType;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;

import org.bukkit.entity.Player;

public class SetTeamHomeQuest extends AbstractQuest {

    private final ITeamHandler teamHandler;

    public SetTeamHomeQuest(ITeamHandler teamHandler) {
        super(QuestType.SET_TEAM_HOME);
        this.teamHandler = teamHandler;
    }

    @Override
    public long poll(Player player) {
        // A player without a team and a team without a home both give 0, so the result is only
        // ever 0 or 1.
        return teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId())
                .map(team -> team.getHomeLocation().isPresent() ? 1L : 0L)
                .orElse(0L);
    }
}
