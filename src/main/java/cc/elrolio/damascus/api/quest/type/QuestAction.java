/*
 * Kinds of player action reported through QuestActionEvent.
 */
package cc.elrolio.damascus.api.quest.type;

public enum QuestAction {
    DEPOSIT_MONEY, RECLAIM, SHOP_PURCHASE, VOTE
}
