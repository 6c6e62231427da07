/*
 * Keeps the handler's board map in step with who is online. A join creates a FastBoard for the
 * player and registers it, and a quit drops the entry by UUID. Boards get no content here; titles
 * and lines come from the handler's repeating task.
 */
package cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.listener;

import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.FastBoard;
import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.handler.FastBoardHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class FastBoardListener implements Listener {

  //region Fields
  private final FastBoardHandler fastBoardHandler;
  //endregion

  //region Constructor
  public FastBoardListener(FastBoardHandler fastBoardHandler) {
    this.fastBoardHandler = fastBoardHandler;
  }
  //endregion

  //region Methods

  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent event) {
    Player player = event.getPlayer();
    FastBoard fastBoard = new FastBoard(player);

    this.fastBoardHandler.addPlayerScoreboard(fastBoard);
  }

  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent event) {
    Player player = event.getPlayer();
    // Removes only the map entry, and removing a UUID that is not in the map does nothing.
    this.fastBoardHandler.removePlayerScoreboard(player.getUniqueId());
  }

  //endregion
}
