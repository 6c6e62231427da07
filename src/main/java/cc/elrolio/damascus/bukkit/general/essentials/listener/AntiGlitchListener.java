package cc.elrolio.damascus.bukkit.general.essentials.listener;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AntiCheatConfig;
import cc.elrolio.damascus.bukkit.general.anticheat.util.AntiCheatUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Flags players moving faster than the configured horizontal speed in one move, the mark of a
 * movement glitch. Staff are told and, when configured, the player is put back where the move
 * started. Joining, teleporting and taking damage (knockback) give a grace period first.
 */
public class AntiGlitchListener implements Listener {

    private final Server server;

    /**
     * Server ticks counted since the listener was made; grace periods end at a tick of this clock.
     */
    private long currentTick;

    /**
     * The tick until which each player's moves are not checked.
     */
    private final Map<UUID, Long> graceUntil = new HashMap<>();

    /**
     * The tick clock starts at 0 and first advances one tick after the listener is built.
     */
    public AntiGlitchListener(DamascusPlugin instance, Server server) {
        this.server = server;

        // The grace period is configured in ticks, so the listener keeps its own tick clock.
        server.getScheduler().runTaskTimer(instance, () -> this.currentTick++, 1L, 1L);
    }

    /**
     * HIGH lets the move be set back before MONITOR listeners see it; moves cancelled earlier are
     * not checked.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        Location from = event.getFrom();
        Location to = event.getTo();

        // A move with no destination or across worlds has no distance to measure.
        if (to == null || from.getWorld() != to.getWorld() || !AntiCheatUtil.checks(AntiCheatConfig.ANTI_GLITCH_ENABLED, player)) {
            return;
        }

        // Flying players are as fast as the game lets them be.
        if (player.getAllowFlight() || player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        // A player with no entry gets Long.MIN_VALUE, which is never above the clock, so they are
        // checked. A grace until tick N skips moves while the clock is below N.
        if (this.graceUntil.getOrDefault(player.getUniqueId(), Long.MIN_VALUE) > this.currentTick) {
            return;
        }

        // Only horizontal distance counts, as a fall can be faster than any walking speed.
        double x = to.getX() - from.getX();
        double z = to.getZ() - from.getZ();
        // A move of 3 blocks on x and 4 on z is a speed of 5.
        double speed = Math.sqrt(x * x + z * z);

        // A speed equal to the limit is allowed.
        if (speed <= AntiCheatConfig.ANTI_GLITCH_MAX_SPEED) {
            return;
        }

        AntiCheatUtil.alertStaff(this.server, AntiCheatConfig.ANTI_GLITCH_WARN_STAFF_MESSAGE
                .replace("%player%", player.getName())
                .replace("%speed%", String.format("%.2f", speed))
                .replace("%limit%", String.format("%.2f", AntiCheatConfig.ANTI_GLITCH_MAX_SPEED)));

        if (AntiCheatConfig.ANTI_GLITCH_RESET_POSITION) {
            // The alert above is sent whether or not the position is reset.
            event.setTo(from);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent event) {
        this.grace(event.getPlayer());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onTeleport(PlayerTeleportEvent event) {
        this.grace(event.getPlayer());
    }

    /**
     * Any damage to a player starts the grace period, not only damage that knocks back.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            this.grace((Player) event.getEntity());
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Dropping the entry on quit keeps the map to online players; the next join sets a new
        // grace anyway.
        this.graceUntil.remove(event.getPlayer().getUniqueId());
    }

    private void grace(Player player) {
        // Negative grace ticks count as 0, which ends the grace at once. With the clock at 100 and
        // 40 grace ticks, moves are checked again from tick 140.
        this.graceUntil.put(player.getUniqueId(), this.currentTick + Math.max(0, AntiCheatConfig.ANTI_GLITCH_GRACE_TICKS));
    }
}
