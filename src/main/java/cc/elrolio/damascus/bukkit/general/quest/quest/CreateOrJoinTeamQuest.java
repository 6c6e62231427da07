/*
 * Polls team membership: returns 1 when the team cache has a team for the player's UUID and 0
 * otherwise, so the value never exceeds one.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestType;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;

import org.bukkit.entity.Player;

public class CreateOrJoinTeamQuest extends AbstractQuest {

    private final ITeamHandler teamHandler;

    public CreateOrJoinTeamQuest(ITeamHandler teamHandler) {
        super(QuestType.CREATE_OR_JOIN_TEAM);
        this.teamHandler = teamHandler;
    }

    @Override
    public long poll(Player player) {
        return teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()).isPresent() ? 1 : 0;
    }
}
