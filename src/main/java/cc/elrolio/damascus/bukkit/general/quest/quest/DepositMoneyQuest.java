/*
 * Counts DEPOSIT_MONEY actions by their amount.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.quest.type.QuestType;

public class DepositMoneyQuest extends AbstractQuest {

    public DepositMoneyQuest() {
        super(QuestType.DEPOSIT_MONEY);
    }

    @Override
    public long onAction(QuestAction action, long amount) {
        // Amounts below 1 still count as one, so 0 gives 1 and 250 gives 250; any other action
        // gives 0.
        return action == QuestAction.DEPOSIT_MONEY ? Math.max(1, amount) : 0;
    }
}
