/*
 * Releases a player's booster data when they leave the server: each quit event passes the player's
 * UUID to the shared BoosterHandler's unloadPlayer.
 */
package cc.elrolio.damascus.bukkit.general.booster.listener;

import cc.elrolio.damascus.bukkit.general.booster.handler.BoosterHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

@RequiredArgsConstructor
public class BoosterListener implements Listener {

  private final BoosterHandler boosterHandler;

  @EventHandler
  public void onQuit(PlayerQuitEvent event) {
    boosterHandler.unloadPlayer(event.getPlayer().getUniqueId());
  }
}
