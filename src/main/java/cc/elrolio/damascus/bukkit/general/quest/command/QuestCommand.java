/*
 * Registers the player-only quests command, with the alias quest, and passes each run to a
 * QuestCommandService built from the given quest handler.
 */
package cc.elrolio.damascus.bukkit.general.quest.command;

import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;

import org.bukkit.entity.Player;

public final class QuestCommand {

    private final QuestCommandService commandService;

    public QuestCommand(IQuestHandler questHandler) {
        this.commandService = new QuestCommandService(questHandler);
    }

    @Command(label = "quests", aliases = "quest")
    public void execute(Player player) {
        commandService.execute(player);
    }
}
