/*
 * Maps each quest type to its configured display name, description, goal amount, reward commands
 * and icon by returning the matching QuestConfig constant. All five methods switch over the same
 * seven types, and any other type gets a fixed default, so a type added without a case in every
 * method quietly receives those defaults.
 */
package cc.elrolio.damascus.bukkit.general.quest.util;

import cc.elrolio.damascus.api.quest.type.QuestType;
import cc.elrolio.damascus.bukkit.config.QuestConfig;

import java.util.Collections;
import java.util.List;

import lombok.experimental.UtilityClass;

/**
 * Lombok makes every method static and the class impossible to instantiate, so callers write
 * QuestSettings.getName(type) and so on.
 */
@UtilityClass
public class QuestSettings {

    public String getName(QuestType questType) {
        // The type must not be null, because a switch on a null enum throws NullPointerException
        // before any case is tried.
        switch (questType) {
            case CREATE_OR_JOIN_TEAM:
                return QuestConfig.CREATE_OR_JOIN_TEAM_NAME;
            case SET_TEAM_HOME:
                return QuestConfig.SET_TEAM_HOME_NAME;
            case CLAIM:
                return QuestConfig.CLAIM_NAME;
            case DEPOSIT_MONEY:
                return QuestConfig.DEPOSIT_MONEY_NAME;
            case SHOP_PURCHASE:
                return QuestConfig.SHOP_PURCHASE_NAME;
            case RECLAIM:
                return QuestConfig.RECLAIM_NAME;
            case VOTE:
                return QuestConfig.VOTE_NAME;
        }

        // A type without a case falls back to the enum constant's own name; for example, a
        // constant FOO is shown as "FOO".
        return questType.name();
    }

    public String getDescription(QuestType questType) {
        switch (questType) {
            case CREATE_OR_JOIN_TEAM:
                return QuestConfig.CREATE_OR_JOIN_TEAM_DESCRIPTION;
            case SET_TEAM_HOME:
                return QuestConfig.SET_TEAM_HOME_DESCRIPTION;
            case CLAIM:
                return QuestConfig.CLAIM_DESCRIPTION;
            case DEPOSIT_MONEY:
                return QuestConfig.DEPOSIT_MONEY_DESCRIPTION;
            case SHOP_PURCHASE:
                return QuestConfig.SHOP_PURCHASE_DESCRIPTION;
            case RECLAIM:
                return QuestConfig.RECLAIM_DESCRIPTION;
            case VOTE:
                return QuestConfig.VOTE_DESCRIPTION;
        }

        // An unlisted type gets an empty description rather than null.
        return "";
    }

    public long getGoal(QuestType questType) {
        switch (questType) {
            case CREATE_OR_JOIN_TEAM:
                return QuestConfig.CREATE_OR_JOIN_TEAM_GOAL_AMOUNT;
            case SET_TEAM_HOME:
                return QuestConfig.SET_TEAM_HOME_GOAL_AMOUNT;
            case CLAIM:
                return QuestConfig.CLAIM_GOAL_AMOUNT;
            case DEPOSIT_MONEY:
                return QuestConfig.DEPOSIT_MONEY_GOAL_AMOUNT;
            case SHOP_PURCHASE:
                return QuestConfig.SHOP_PURCHASE_GOAL_AMOUNT;
            case RECLAIM:
                return QuestConfig.RECLAIM_GOAL_AMOUNT;
            case VOTE:
                return QuestConfig.VOTE_GOAL_AMOUNT;
        }

        // An unlisted type gets a goal of 1, never 0.
        return 1;
    }

    public List<String> getRewardCommands(QuestType questType) {
        // Returns the list object held by the config field itself, not a copy.
        switch (questType) {
            case CREATE_OR_JOIN_TEAM:
                return QuestConfig.CREATE_OR_JOIN_TEAM_REWARD_COMMANDS;
            case SET_TEAM_HOME:
                return QuestConfig.SET_TEAM_HOME_REWARD_COMMANDS;
            case CLAIM:
                return QuestConfig.CLAIM_REWARD_COMMANDS;
            case DEPOSIT_MONEY:
                return QuestConfig.DEPOSIT_MONEY_REWARD_COMMANDS;
            case SHOP_PURCHASE:
                return QuestConfig.SHOP_PURCHASE_REWARD_COMMANDS;
            case RECLAIM:
                return QuestConfig.RECLAIM_REWARD_COMMANDS;
            case VOTE:
                return QuestConfig.VOTE_REWARD_COMMANDS;
        }

        // An unlisted type gets an empty, unmodifiable list, so adding to the result throws
        // UnsupportedOperationException only for those types.
        return Collections.emptyList();
    }

    public String getIcon(QuestType questType) {
        switch (questType) {
            case CREATE_OR_JOIN_TEAM:
                return QuestConfig.CREATE_OR_JOIN_TEAM_ICON;
            case SET_TEAM_HOME:
                return QuestConfig.SET_TEAM_HOME_ICON;
            case CLAIM:
                return QuestConfig.CLAIM_ICON;
            case DEPOSIT_MONEY:
                return QuestConfig.DEPOSIT_MONEY_ICON;
            case SHOP_PURCHASE:
                return QuestConfig.SHOP_PURCHASE_ICON;
            case RECLAIM:
                return QuestConfig.RECLAIM_ICON;
            case VOTE:
                return QuestConfig.VOTE_ICON;
        }

        // Icons are returned as plain strings, with "PAPER" as the fallback for unlisted types.
        return "PAPER";
    }

}
