/*
 * Enforces a per-player cooldown on fishing-rod hooks that hit players. A hook hit that comes
 * within the configured number of ticks of the shooter's last counted hit is cancelled, and the
 * shooter is told how long remains. Timestamps are kept in one map keyed by shooter UUID and are
 * dropped when that player quits.
 */
package cc.elrolio.damascus.bukkit.general.rodcooldown.listener;

import cc.elrolio.damascus.bukkit.config.RodCooldownConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.projectiles.ProjectileSource;

public class RodCooldownListener implements Listener {

    /**
     * Holds the time in milliseconds of each shooter's last hit that went through; cancelled hits
     * do not update it.
     */
    private final Map<UUID, Long> lastHit = new ConcurrentHashMap<>();

    /**
     * HIGH priority with ignoreCancelled means a hit already cancelled by an earlier listener
     * neither counts nor triggers a message.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onHit(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof FishHook)) return;
        if (!(event.getEntity() instanceof Player)) return;

        FishHook hook = (FishHook) event.getDamager();
        ProjectileSource source = hook.getShooter();
        if (!(source instanceof Player)) return;

        Player shooter = (Player) source;
        // Ticks to milliseconds
        long cooldown = Math.max(0, RodCooldownConfig.COOLDOWN_TICKS) * 50L;
        long now = System.currentTimeMillis();
        Long last = lastHit.get(shooter.getUniqueId());

        // With a 1000 ms cooldown, a hit 400 ms after the last counted one is cancelled and the
        // message shows (1000 - 400) / 1000.0 to one decimal, 0.6.
        if (last != null && now - last < cooldown) {
            event.setCancelled(true);
            shooter.sendMessage(CC.chat(RodCooldownConfig.MESSAGE.replace(
                    "%seconds%", String.format("%.1f", (cooldown - (now - last)) / 1000.0))));
            return;
        }

        lastHit.put(shooter.getUniqueId(), now);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Drops the entry so the map does not hold players who have left; a player who rejoins
        // starts with no cooldown.
        lastHit.remove(event.getPlayer().getUniqueId());
    }
}
