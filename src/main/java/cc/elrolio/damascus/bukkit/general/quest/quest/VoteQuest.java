/*
 * Counts one per VOTE action and ignores the amount; QuestListener sends these with amount 1.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.quest.type.QuestType;

public class VoteQuest extends AbstractQuest {

    public VoteQuest() {
        super(QuestType.VOTE);
    }

    @Override
    public long onAction(QuestAction action, long amount) {
        return action == QuestAction.VOTE ? 1 : 0;
    }
}
