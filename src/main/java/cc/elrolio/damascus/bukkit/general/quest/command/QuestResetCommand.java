/*
 * Registers the admin reset subcommand under quests, which clears a named player's quest progress
 * through a QuestCommandService built from the given handler.
 */
package cc.elrolio.damascus.bukkit.general.quest.command;

import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class QuestResetCommand {

    private final QuestCommandService commandService;

    public QuestResetCommand(IQuestHandler questHandler) {
        this.commandService = new QuestCommandService(questHandler);
    }

    /**
     * It needs the quests admin permission and accepts any CommandSender; the player parameter
     * names whose progress is wiped.
     */
    @SubCommand(label = "reset", permission = "damascus.quests.admin", parent = "quests")
    public void executeReset(CommandSender sender, @Parameter(name = "player") Player player) {
        commandService.executeReset(sender, player);
    }
}
