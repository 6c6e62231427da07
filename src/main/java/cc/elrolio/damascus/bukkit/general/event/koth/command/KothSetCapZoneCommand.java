/*
 * Handles the setcapzone subcommand. It takes the player's saved two-point selection from the
 * event selection handler, turns it into a cuboid, wraps that in a new CaptureZone and stores the
 * named koth event with that zone back in the cache. The koth handler, its cache handler and the
 * selection handler are checked for null in that order. Every failed check or lookup ends with a
 * KothConfig message to the player.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class KothSetCapZoneCommand {

  private final IKothEventHandler kothEventHandler;

  private final IEventSelectionHandler eventSelectionHandler;

  private final Logger logger;

  public static final String LOG_PREFIX = "[KothSetCapZoneCommand]";

  @SubCommand(
          label = "setcapzone",
          aliases = {"setcapturezone"},
          permission = "damascus.koth.setcapturezone",
          parent = "kingofthehill"
  )
  public void execute(Player player, @Parameter(name = "koth") String kothName) {
    if (kothEventHandler == null) {
      LogUtility.error(
              logger,
              "{} IKothEventHandler is null",
              LOG_PREFIX
      );
      player.sendMessage(CC.chat(
              KothConfig.KOTH_HANDLER_REGISTRATION_FAILED
      ));
      return;
    }
    IEventCacheHandler eventCacheHandler = kothEventHandler.getEventCacheHandler();
    if (eventCacheHandler == null) {
      LogUtility.error(
              logger,
              "{} IEventCacheHandler is null",
              LOG_PREFIX
      );
      player.sendMessage(CC.chat(
              KothConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED
      ));
      return;
    }
    if (eventSelectionHandler == null) {
      LogUtility.error(
              logger,
              "{} IEventSelectionHandler is null",
              LOG_PREFIX
      );
      player.sendMessage(CC.chat(
              KothConfig.EVENT_SELECTION_HANDLER_REGISTRATION_FAILED
      ));
      return;
    }
    // Selections are keyed by the player's unique id, so only the caller's own selection is used,
    // which is why this command takes a Player rather than any sender.
    Optional<EventZoneSelectionWrapper> optional = eventSelectionHandler.getSelection(player.getUniqueId());
    if (!optional.isPresent()) {
      player.sendMessage(CC.chat(
              KothConfig.NO_CAPTURE_ZONE_SELECTION
      ));
      return;
    }
    EventZoneSelectionWrapper selectionWrapper = optional.get();
    // A stored selection may still lack a corner, and the cuboid below needs both locations, so an
    // incomplete selection is refused.
    if (!selectionWrapper.isComplete()) {
      player.sendMessage(CC.chat(
              KothConfig.MUST_SET_BOTH_POSITIONS
      ));
      return;
    }
    CuboidWrapper cuboidWrapper = new CuboidWrapper(
            selectionWrapper.getFirstLocation(), selectionWrapper.getSecondLocation()
    );
    // Each call makes a zone with a fresh random UUID as its id, so setting the zone again never
    // reuses an earlier zone id.
    CaptureZone captureZone = CaptureZone
            .newBuilder()
            .setZoneId(UUID.randomUUID().toString())
            .setZoneArea(cuboidWrapper.getCuboid())
            .build();
    // The zone is built before the event lookup, so if the koth name is unknown the new zone is
    // simply dropped.
    Optional<EventWrapper> eventOptional = eventCacheHandler.getFromCache(kothName);
    if (!eventOptional.isPresent()) {
      player.sendMessage(CC.chat(
              KothConfig.KOTH_NOT_FOUND
      ));
      return;
    }
    EventWrapper eventWrapper = eventOptional.get();
    // setCaptureZone returns the wrapper to store, and reassigning it makes sure addToCache
    // receives the version that carries the new zone.
    eventWrapper = eventWrapper.setCaptureZone(
            captureZone
    );
    eventCacheHandler.addToCache(eventWrapper);
    // The confirmation fills %name% with the event id taken from the updated wrapper.
    player.sendMessage(CC.chat(
            KothConfig.KOTH_CAPTURE_ZONE_UPDATED
                    .replace("%name%", eventWrapper.getEventId())
    ));
  }

}
