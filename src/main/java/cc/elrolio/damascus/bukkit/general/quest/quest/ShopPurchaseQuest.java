/*
 * Adds one per SHOP_PURCHASE action regardless of the amount passed; all other actions return 0.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.quest.type.QuestType;

public class ShopPurchaseQuest extends AbstractQuest {

    public ShopPurchaseQuest() {
        super(QuestType.SHOP_PURCHASE);
    }

    @Override
    public long onAction(QuestAction action, long amount) {
        return action == QuestAction.SHOP_PURCHASE ? 1 : 0;
    }
}
