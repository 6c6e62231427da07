/*
 * Forwards each player join event to the injected daily login handler; the listener keeps no state
 * and makes no decision of its own.
 */
package cc.elrolio.damascus.bukkit.general.dailylogin.listener;

import cc.elrolio.damascus.api.dailylogin.handler.IDailyLoginHandler;

import lombok.RequiredArgsConstructor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

@RequiredArgsConstructor
public class DailyLoginListener implements Listener {
    
    private final IDailyLoginHandler dailyLoginHandler;
    
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        dailyLoginHandler.handleLogin(event.getPlayer());
    }
    
}
