/*
 * Forwards server events to the quest handler. Each custom quest action is passed on with its
 * amount, and a vote counts as one VOTE action. Joining refreshes the player's quest state and
 * quitting unloads it by UUID. All progress lives in the shared QuestHandler the listener is built
 * with.
 */
package cc.elrolio.damascus.bukkit.general.quest.listener;

import cc.elrolio.damascus.api.quest.event.QuestActionEvent;
import cc.elrolio.damascus.api.quest.type.QuestAction;
import cc.elrolio.damascus.api.voteparty.event.PlayerVoteEvent;
import cc.elrolio.damascus.bukkit.general.quest.handler.QuestHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class QuestListener implements Listener {

    private final Server server;
    private final QuestHandler questHandler;

    @EventHandler
    public void onAction(QuestActionEvent event) {
        questHandler.handleAction(event.getPlayer(), event.getAction(), event.getAmount());
    }

    @EventHandler
    public void onVote(PlayerVoteEvent event) {
        // The vote event carries only a username, so the exact online name is looked up; a vote
        // from an offline player yields null and is dropped.
        Player player = server.getPlayerExact(event.getUsername());
        if (player != null) {
            questHandler.handleAction(player, QuestAction.VOTE, 1L);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        questHandler.refresh(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        questHandler.unloadPlayer(event.getPlayer().getUniqueId());
    }
}
