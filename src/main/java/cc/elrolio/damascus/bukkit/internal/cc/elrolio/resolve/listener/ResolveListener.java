/*
 * On join, creates a tab board for the player, stores it in the shared map by UUID and sends its
 * fake players. On quit, the board is removed from the map, so the update thread stops visiting
 * it.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.listener;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.board.ResolveBoard;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ResolveListener implements Listener {

    private final Resolve instance;

    public ResolveListener(Resolve instance) {
        this.instance = instance;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        ResolveBoard board = new ResolveBoard(instance, player);
        instance.getBoardMap().put(player.getUniqueId(), board);

        board.setupFakePlayers();
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // No packets are sent on quit; only the map entry is dropped.
        instance.getBoardMap().remove(player.getUniqueId());
    }
}
