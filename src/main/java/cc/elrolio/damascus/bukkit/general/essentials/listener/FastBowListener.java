/*
 * Limits how often a player can fire a bow. The time of each shot is kept per player UUID, and a
 * shot within 500 ms of the previously recorded one is cancelled. The entry is dropped when the
 * player quits.
 */
package cc.elrolio.damascus.bukkit.general.essentials.listener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class FastBowListener implements Listener {

    private final Map<UUID, Long> lastFire = new HashMap<>();

    @EventHandler(priority = EventPriority.HIGH)
    public void onProjectileLaunch(EntityShootBowEvent event) {
        if (!(event.getEntity() instanceof Player)) return;

        Player shooter = (Player) event.getEntity();
        Long lastFired = lastFire.get(shooter.getUniqueId());

        // A blocked shot also resets the timer, so spamming stays blocked. Shots at 0, 300 and 700
        // ms are allowed, cancelled and cancelled, because 700 is only 400 ms after 300.
        if (lastFired != null && (System.currentTimeMillis() - lastFired) < 500) {
            lastFire.put(shooter.getUniqueId(), System.currentTimeMillis());
            event.setCancelled(true);

            return;
        }

        lastFire.put(shooter.getUniqueId(), System.currentTimeMillis());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        lastFire.remove(event.getPlayer().getUniqueId());
    }
}
