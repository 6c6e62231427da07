/*
 * Declares per-player quest tracking: the active quest type, whether a type is completed, and
 * progress measured against a goal per type. It also refreshes an online player and resets a
 * player by UUID.
 */
package cc.elrolio.damascus.api.quest.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.quest.type.QuestType;

import java.util.Optional;
import java.util.UUID;

import org.bukkit.entity.Player;

public interface IQuestHandler extends IBoundModule, ILoadable, IUnloadable {

    Optional<QuestType> getActiveQuest(UUID uniqueId);

    boolean isCompleted(UUID uniqueId, QuestType questType);

    long getProgress(UUID uniqueId, QuestType questType);

    long getGoal(QuestType questType);

    void refresh(Player player);

    void reset(UUID uniqueId);

}
