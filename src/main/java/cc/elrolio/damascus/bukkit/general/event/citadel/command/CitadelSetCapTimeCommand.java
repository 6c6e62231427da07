/*
 * Changes how long a named citadel must be held to capture it. The citadel handler and its event
 * cache handler are checked before the named event is looked up. The duration text is then parsed
 * into milliseconds by DurationUtils and must be more than one second. The value is set on the
 * cached event wrapper, the wrapper is put back into the event cache, and the sender is told the
 * new time in words.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.duration.DurationUtils;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class CitadelSetCapTimeCommand {

  private final ICitadelEventHandler citadelEventHandler;
  private final Logger logger;

  public static final String LOG_PREFIX = "[CitadelSetCapTimeCommand]";

  @SubCommand(
      label = "setcaptime",
      aliases = "setcapturetime",
      permission = "damascus.citadel.setcaptime",
      parent = "citadel"
  )
  public void execute(
      final CommandSender sender,
      @Parameter(name = "koth") final String kothName,
      @Parameter(name = "duration") final String rawDuration) {

    if (this.citadelEventHandler == null) {
      LogUtility.error(this.logger, "{} ICitadelEventHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.CITADEL_HANDLER_REGISTRATION_FAILED));
      return;
    }

    final IEventCacheHandler eventCacheHandler = this.citadelEventHandler.getEventCacheHandler();
    if (eventCacheHandler == null) {
      LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(CitadelConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    // The argument is named koth but is looked up in the citadel event cache, and an unknown name
    // is refused before the duration text is parsed.
    final Optional<EventWrapper> optionalEventWrapper = eventCacheHandler.getFromCache(kothName);

    if (!optionalEventWrapper.isPresent()) {
      sender.sendMessage(CC.chat(CitadelConfig.CITADEL_NOT_FOUND));
      return;
    }

    EventWrapper eventWrapper = optionalEventWrapper.get();

    final long parsedDuration = DurationUtils.parse(rawDuration);

    // Reject anything that is not longer than one second
    if (parsedDuration <= 1000L) {
      // Exactly 1000 ms is refused as well, so 1001 ms is the smallest value that gets through.
      sender.sendMessage(CC.chat(CitadelConfig.INVALID_DURATION));
      return;
    }

    // The wrapper returned by setCaptureDuration is the one that is cached and used for the
    // message.
    eventWrapper = eventWrapper.setCaptureDuration(parsedDuration);

    // The updated wrapper goes back through addToCache, the same call create uses to insert a new
    // event.
    eventCacheHandler.addToCache(eventWrapper);

    // With both flags true, formatDurationWords drops leading and trailing zero units, so 600000
    // ms is shown as 10 minutes.
    sender.sendMessage(CC.chat(
        CitadelConfig.CITADEL_CAPTURE_TIME_UPDATED
            .replace("%citadel%", eventWrapper.getEventId())
            .replace("%time%", DurationFormatUtils.formatDurationWords(parsedDuration, true, true))
    ));
  }
}
