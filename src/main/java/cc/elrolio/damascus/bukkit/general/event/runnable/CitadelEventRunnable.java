/*
 * A Bukkit task that advances Citadel captures each time it runs. For every cached event that is
 * active and has a capture zone, it either looks for a player in the zone to start capturing,
 * waits while the capture timer runs, or, once the end time has passed, fires the capture event
 * and shuts the event down. Each changed wrapper is written back with addToCache. The cache
 * therefore carries capture state from one run to the next, and how often runs happen is decided
 * by whoever schedules the task.
 */
package cc.elrolio.damascus.bukkit.general.event.runnable;

import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.event.citadel.CitadelCaptureEvent;
import cc.elrolio.damascus.api.event.event.citadel.CitadelControlStartEvent;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
public class CitadelEventRunnable extends BukkitRunnable {

  private final ICitadelEventHandler citadelEventHandler;
  private final IStaffModeHandler staffModeHandler;
  private final IVanishHandler vanishHandler;
  private final Server server;
  private final Logger logger;
  public static final String LOG_PREFIX = "[CitadelEventRunnable]";


  @Override
  public void run() {
    // The generated constructor accepts null, so the handler is checked on every run, not only
    // once.
    if(citadelEventHandler == null) {
      LogUtility.error(logger, "{} ICitadelEventHandler is null", LOG_PREFIX);
      return;
    }

    final IEventCacheHandler eventCacheHandler = citadelEventHandler.getEventCacheHandler();

    if(eventCacheHandler == null) {
      LogUtility.error(logger, "{} IEventCacheHandler is null", LOG_PREFIX);
      return;
    }

    for(final EventWrapper event : eventCacheHandler.getAllEvents()) {
      // An event must be active and report a capture zone. The Optional is checked as well before
      // the zone is used.
      if(!event.isActive() || !event.hasCaptureZone()) continue;
      final Optional<CaptureZone> optionalCaptureZone = event.getCaptureZone();

      if(!optionalCaptureZone.isPresent()) continue;
      handleCitadel(eventCacheHandler, event, optionalCaptureZone.get());
    }
  }

  /**
   * Four outcomes. With no capper or no end time it searches for one. It waits while the end time
   * is still ahead. Once time is up it clears the capture if the capper is offline, or completes
   * the event if they are online.
   */
  private void handleCitadel(
    final IEventCacheHandler eventCacheHandler,
    EventWrapper event,
    final CaptureZone captureZone
  ) {
    final UUID cappingPlayer = event.getCurrentCapturingPlayer();

    if(cappingPlayer == null) {
      findCapper(eventCacheHandler, event, captureZone);
      return;
    }

    // An end time of -1 means no capture timer is running, so it searches for a new capper as if
    // none were recorded.
    if(event.getCaptureEndsAt() == -1) {
      findCapper(eventCacheHandler, event, captureZone);
      return;
    }

    // The comparison is inclusive. With captureEndsAt 10000 it waits at now 9500 and at 10000, and
    // completes at 10001.
    if(event.getCaptureEndsAt() >= System.currentTimeMillis()) return;

    final Player player = server.getPlayer(cappingPlayer);
    // If the capper has gone offline, only the capture is cleared. The event stays active, so the
    // next run searches for a new capper.
    if(player == null) {
      event = event.stopCapture();
      eventCacheHandler.addToCache(event);
      return;
    }

    // The capture event is fired before the reset below, so listeners see the wrapper still
    // holding its capper and start time.
    final CitadelCaptureEvent captureEvent = new CitadelCaptureEvent(event, event.getEventStartedAt(), player);
    server.getPluginManager().callEvent(captureEvent);
    // Marking the event inactive makes later runs skip it. The start time goes back to -1.
    event = event.setActive(false).stopCapture().setEventStartedAt(-1L);
    eventCacheHandler.addToCache(event);
  }

  /**
   * The first eligible player found, in the server's iteration order, becomes the capper. Nobody
   * else is considered in this run.
   */
  private void findCapper(
    final IEventCacheHandler eventCacheHandler,
    EventWrapper event,
    final CaptureZone captureZone
  ) {
    final CuboidWrapper cuboidWrapper = new CuboidWrapper(captureZone.getZoneArea());
    // The zone's world ID lets players in other worlds be skipped before the cheaper-to-avoid
    // contains check.
    final UUID worldId = cuboidWrapper.getWorld().getUID();

    for(final Player player : server.getOnlinePlayers()) {
      if(!player.getWorld().getUID().equals(worldId)) continue;
      if(!cuboidWrapper.contains(player.getLocation())) continue;
      final UUID playerId = player.getUniqueId();

      // Staff-mode players, vanished players and anyone not in SURVIVAL cannot start a capture.
      // This excludes creative, adventure and spectator.
      if(staffModeHandler.isInStaffMode(playerId) || vanishHandler.isVanished(playerId) || player.getGameMode() != GameMode.SURVIVAL) continue;

      // The control-start event is fired before startCapture, so listeners receive the wrapper as
      // it was before the capper was set.
      final CitadelControlStartEvent controlStartEvent = new CitadelControlStartEvent(event, player);
      server.getPluginManager().callEvent(controlStartEvent);
      event = event.startCapture(player);
      eventCacheHandler.addToCache(event);
      // Only one capper is recorded per event per run.
      break;
    }
  }

}
