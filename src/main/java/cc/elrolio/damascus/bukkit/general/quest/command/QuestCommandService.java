/*
 * Carries out the quest commands against the quest handler: it opens the quest menu for a player
 * and wipes a named player's quest progress.
 */
package cc.elrolio.damascus.bukkit.general.quest.command;

import cc.elrolio.damascus.api.quest.handler.IQuestHandler;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.general.quest.menu.QuestMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class QuestCommandService {

    private final IQuestHandler questHandler;

    public void execute(Player player) {
        // Refreshing first polls the active quests, so the menu opens with current progress and
        // any quests that are now met already completed.
        questHandler.refresh(player);
        new QuestMenu(questHandler).openMenu(player);
    }

    public void executeReset(CommandSender sender, @Parameter(name = "player") Player player) {
        questHandler.reset(player.getUniqueId());
        // The reply goes to the sender, with %player% in the configured message replaced by the
        // target's name.
        sender.sendMessage(CC.chat(QuestConfig.RESET_MESSAGE.replace("%player%", player.getName())));
    }
}
