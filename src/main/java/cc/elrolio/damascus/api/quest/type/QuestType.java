/*
 * Quests a player can have active, make progress on or complete.
 */
package cc.elrolio.damascus.api.quest.type;

public enum QuestType {
    CREATE_OR_JOIN_TEAM, SET_TEAM_HOME, CLAIM, DEPOSIT_MONEY, SHOP_PURCHASE, RECLAIM, VOTE
}
