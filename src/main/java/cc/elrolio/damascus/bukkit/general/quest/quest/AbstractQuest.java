/*
 * Stores the quest type each subclass passes in, which supplies IQuest's getType.
 */
package cc.elrolio.damascus.bukkit.general.quest.quest;

import cc.elrolio.damascus.api.quest.type.QuestType;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public abstract class AbstractQuest implements IQuest {

    private final QuestType type;
}
