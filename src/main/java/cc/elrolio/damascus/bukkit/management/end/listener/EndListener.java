package cc.elrolio.damascus.bukkit.management.end.listener;

import cc.elrolio.damascus.api.end.IEndHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Arrays;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Sends End portal users to the configured End spawn, or back out to the End exit, and keeps them
 * out while the End is closed or a combat or PvP timer runs.
 */
@AllArgsConstructor
public class EndListener implements Listener {

    public static final String LOG_PREFIX = "[EndListener]";

    /**
     * The handlers may be null; each use checks them and logs instead of throwing.
     */
    private final IEndHandler endHandler;
    private final ITimerHandler timerHandler;
    private final Logger logger;

    /**
     * Runs at HIGHEST so it sees the destination other listeners settled on; cancelled events are
     * skipped.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onPlayerPortal(final PlayerPortalEvent event) {
        if (this.endHandler == null) {
            LogUtility.error(this.logger, "{} IEndHandler is null", LOG_PREFIX);
            return;
        }

        // Only End portals are handled; nether portals are the nether listener's.
        if (event.getCause() != PlayerTeleportEvent.TeleportCause.END_PORTAL) return;

        final Location from = event.getFrom();
        final Player player = event.getPlayer();
        if (from == null || from.getWorld() == null) return;

        // Leaving the End always leads to the configured exit.
        if (from.getWorld().getEnvironment() == World.Environment.THE_END) {
            final Location endExit = this.endHandler.getEndExit();
            // The manual teleport replaces the vanilla one, so the event is cancelled either way.
            event.setCancelled(true);
            // The event is already cancelled, so with no exit world the player stays in the End.
            if (endExit.getWorld() == null) {
                LogUtility.error(this.logger, "{} End exit world is not loaded", LOG_PREFIX);
                return;
            }

            if (EndConfig.CLEAR_FIRE_ON_EXIT) {
                player.setFireTicks(0);
            }
            player.teleport(endExit);
            return;
        }

        // This check applies only to entering; leaving works while the End is closed.
        if (!this.endHandler.isEndOpen()) {
            event.setCancelled(true);
            player.sendMessage(CC.chat(EndConfig.END_CLOSED));
            return;
        }

        // A running combat or PvP timer keeps the player out, naming the timer and its time left.
        final Optional<PlayerTimerWrapper> blocking = this.findBlockingTimer(player);
        if (blocking.isPresent()) {
            event.setCancelled(true);
            player.sendMessage(CC.chat(EndConfig.CANNOT_ENTER_END_WITH_TIMER
                    .replace("%name%", blocking.get().getTimerDisplayName())
                    .replace("%remaining%", DurationUtils.getRemaining(blocking.get().getRemainingActiveTime(player.getUniqueId())))));
            return;
        }

        final Location endSpawn = this.endHandler.getEndSpawn();
        // Cancelled before the world check, so a missing spawn world leaves the player where they
        // are instead of sending them to the vanilla End.
        event.setCancelled(true);
        if (endSpawn.getWorld() == null) {
            LogUtility.error(this.logger, "{} End spawn world is not loaded", LOG_PREFIX);
            return;
        }

        player.teleport(endSpawn);
    }

    /**
     * Combat is checked before the PvP timer, so combat is named when both run. Timers not in the
     * cache are skipped, and a missing timer handler lets the player through.
     */
    private Optional<PlayerTimerWrapper> findBlockingTimer(final Player player) {
        if (this.timerHandler == null || this.timerHandler.getTimerCacheHandler() == null) {
            LogUtility.error(this.logger, "{} ITimerHandler is null", LOG_PREFIX);
            return Optional.empty();
        }

        final ITimerCacheHandler timerCacheHandler = this.timerHandler.getTimerCacheHandler();
        return Arrays.asList(TimerConfig.COMBAT_NAME, TimerConfig.STARTING_TIMER_NAME).stream()
                .map(timerCacheHandler::getFromCache)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(timer -> timer.hasActiveTimer(player.getUniqueId()))
                .findFirst();
    }
}
