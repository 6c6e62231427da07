/*
 * Sets a named citadel's capture zone from the player's current selection. After checking the
 * citadel handler, its event cache handler and the selection handler, it reads the selection
 * stored under the player's UUID and requires both positions to be set. It builds a cuboid from
 * the two positions and wraps it in a CaptureZone with a random id. That zone is set on the cached
 * event wrapper, and the wrapper is put back into the event cache.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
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
public class CitadelSetCapZoneCommand {

  private final ICitadelEventHandler citadelEventHandler;
  private final IEventSelectionHandler eventSelectionHandler;
  private final Logger logger;

  public static final String LOG_PREFIX = "[CitadelSetCapZoneCommand]";

  @SubCommand(
      label = "setcapzone",
      aliases = "setcapturezone",
      permission = "damascus.citadel.setcapturezone",
      parent = "citadel"
  )
  public void execute(
      final Player player,
      @Parameter(name = "koth") final String kothName) {

    if (this.citadelEventHandler == null) {
      LogUtility.error(this.logger, "{} ICitadelEventHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.CITADEL_HANDLER_REGISTRATION_FAILED));
      return;
    }

    final IEventCacheHandler eventCacheHandler = this.citadelEventHandler.getEventCacheHandler();
    if (eventCacheHandler == null) {
      LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    if (this.eventSelectionHandler == null) {
      LogUtility.error(this.logger, "{} IEventSelectionHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(CitadelConfig.EVENT_SELECTION_HANDLER_REGISTRATION_FAILED));
      return;
    }

    // Selections are looked up by the caller's UUID, so only the player's own selection is used;
    // if they have none, the command stops.
    final Optional<EventZoneSelectionWrapper> optionalEventSelectionWrapper =
        this.eventSelectionHandler.getSelection(player.getUniqueId());

    if (!optionalEventSelectionWrapper.isPresent()) {
      player.sendMessage(CC.chat(CitadelConfig.NO_CAPTURE_ZONE_SELECTION));
      return;
    }

    final EventZoneSelectionWrapper selectionWrapper = optionalEventSelectionWrapper.get();

    // A selection with only one position set is refused here rather than being passed to the
    // cuboid constructor.
    if (!selectionWrapper.isComplete()) {
      player.sendMessage(CC.chat(CitadelConfig.MUST_SET_BOTH_POSITIONS));
      return;
    }

    final CuboidWrapper cuboidWrapper = new CuboidWrapper(
        selectionWrapper.getFirstLocation(),
        selectionWrapper.getSecondLocation()
    );

    // Each run creates a zone with a new random id, so running the command again gives the citadel
    // a new zone instead of editing the old one.
    final CaptureZone captureZone = CaptureZone.newBuilder()
        .setZoneId(UUID.randomUUID().toString())
        .setZoneArea(cuboidWrapper.getCuboid())
        .build();

    // The citadel is looked up only after the selection checks, so a player with no selection is
    // told that first, even when the citadel name is also unknown.
    final Optional<EventWrapper> optionalEventWrapper = eventCacheHandler.getFromCache(kothName);

    if (!optionalEventWrapper.isPresent()) {
      player.sendMessage(CC.chat(CitadelConfig.CITADEL_NOT_FOUND));
      return;
    }

    EventWrapper eventWrapper = optionalEventWrapper.get();

    // As in setcaptime, the wrapper returned by the setter is the one that goes back into the
    // cache.
    eventWrapper = eventWrapper.setCaptureZone(captureZone);

    eventCacheHandler.addToCache(eventWrapper);

    // The message names the stored event id, not the argument as typed.
    player.sendMessage(CC.chat(
        CitadelConfig.CITADEL_CAPTURE_ZONE_UPDATED
            .replace("%name%", eventWrapper.getEventId())
    ));
  }
}
