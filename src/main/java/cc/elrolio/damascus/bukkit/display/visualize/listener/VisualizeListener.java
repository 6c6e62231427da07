/*
 * Clears a player's visual block changes through the shared visualize handler when that player
 * quits. The handler it is given is the one that sends and clears those changes while the player
 * is online.
 */
package cc.elrolio.damascus.bukkit.display.visualize.listener;

import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

@AllArgsConstructor
public class VisualizeListener implements Listener {

    private final IVisualizeHandler visualizeHandler;

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        this.visualizeHandler.clearVisualChanges(player);
    }

}
