/*
 * A Bukkit task that drives KOTH captures each time it runs. It walks every cached KOTH event that
 * is active and has a capture zone. Each one either looks for a survival player inside the zone to
 * start a capture, waits until the capture end time passes, or fires KOTHCaptureEvent and
 * deactivates. Updated wrappers are stored back through addToCache, so the cache holds the capture
 * state between runs.
 */
package cc.elrolio.damascus.bukkit.general.event.runnable;

import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.event.koth.KOTHCaptureEvent;
import cc.elrolio.damascus.api.event.event.koth.KOTHControlStartEvent;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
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
public class KothEventRunnable extends BukkitRunnable {

  private final IKothEventHandler kothEventHandler;
  private final IStaffModeHandler staffModeHandler;
  private final IVanishHandler vanishHandler;
  private final Server server;
  private final Logger logger;
  public static final String LOG_PREFIX = "[KothEventRunnable]";


  @Override
  public void run() {
    // The handler can be null through the generated constructor, so it is checked each run and the
    // run ends after logging.
    if(kothEventHandler == null) {
      LogUtility.error(logger, "{} IKothEventHandler is null", LOG_PREFIX);
      return;
    }

    final IEventCacheHandler eventCacheHandler = kothEventHandler.getEventCacheHandler();

    if(eventCacheHandler == null) {
      LogUtility.error(logger, "{} IEventCacheHandler is null", LOG_PREFIX);
      return;
    }

    for(final EventWrapper event : eventCacheHandler.getAllEvents()) {
      // Inactive events and events without a zone are skipped. The Optional is also checked in
      // case it is empty.
      if(!event.isActive() || !event.hasCaptureZone()) continue;
      final Optional<CaptureZone> optionalCaptureZone = event.getCaptureZone();

      if(!optionalCaptureZone.isPresent()) continue;
      handleKoth(eventCacheHandler, event, optionalCaptureZone.get());
    }
  }

  /**
   * With no capper, or an end time of -1, a capper is sought. A future end time means wait. A past
   * end time completes the capture, or drops it if the capper is offline.
   */
  private void handleKoth(
    final IEventCacheHandler eventCacheHandler,
    EventWrapper event,
    final CaptureZone captureZone
  ) {
    final UUID cappingPlayer = event.getCurrentCapturingPlayer();

    if(cappingPlayer == null) {
      findCapper(eventCacheHandler, event, captureZone);
      return;
    }

    if(event.getCaptureEndsAt() == -1) {
      findCapper(eventCacheHandler, event, captureZone);
      return;
    }

    // Completion needs the current time to be strictly past the end time. For example, with end
    // 5000 it waits at now 5000 and completes at now 5001.
    if(event.getCaptureEndsAt() >= System.currentTimeMillis()) return;

    final Player player = server.getPlayer(cappingPlayer);
    // The capper is offline, so the capture is cleared but the event stays active for another
    // player to take over on a later run.
    if(player == null) {
      event = event.stopCapture();
      eventCacheHandler.addToCache(event);
      return;
    }

    // Fired before the wrapper is reset, so listeners still see the capper and the original start
    // time.
    final KOTHCaptureEvent captureEvent = new KOTHCaptureEvent(event, event.getEventStartedAt(), player);
    server.getPluginManager().callEvent(captureEvent);
    // After this the event is inactive and run() skips it until something reactivates it.
    event = event.setActive(false).stopCapture().setEventStartedAt(-1L);
    eventCacheHandler.addToCache(event);
  }

  /**
   * Scans online players in the server's order and records the first one who is inside the zone
   * and eligible.
   */
  private void findCapper(
    final IEventCacheHandler eventCacheHandler,
    EventWrapper event,
    final CaptureZone captureZone
  ) {
    final CuboidWrapper cuboidWrapper = new CuboidWrapper(captureZone.getZoneArea());
    // The zone's world is resolved once so that players in other worlds are skipped quickly.
    final UUID worldId = cuboidWrapper.getWorld().getUID();

    for(final Player player : server.getOnlinePlayers()) {
      if(!player.getWorld().getUID().equals(worldId)) continue;
      if(!cuboidWrapper.contains(player.getLocation())) continue;
      final UUID playerId = player.getUniqueId();

      // Players in staff mode, vanished players and players not in SURVIVAL mode are never picked
      // as capper.
      if(staffModeHandler.isInStaffMode(playerId) || vanishHandler.isVanished(playerId) || player.getGameMode() != GameMode.SURVIVAL) continue;

      // Listeners receive the wrapper before startCapture records this player.
      final KOTHControlStartEvent controlStartEvent = new KOTHControlStartEvent(event, player);
      server.getPluginManager().callEvent(controlStartEvent);
      event = event.startCapture(player);
      eventCacheHandler.addToCache(event);
      // Stops after one capper, so at most one capture starts per event per run.
      break;
    }
  }

}
