/*
 * Handles the setcaptime subcommand of kingofthehill. It checks that the koth handler and its
 * event cache handler exist, then looks up the named event, parses the duration and writes back
 * the wrapper returned by setCaptureDuration. Each failed step sends a KothConfig message and
 * returns, and only missing handlers are also logged with LOG_PREFIX.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.KothConfig;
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
public class KothSetCapTimeCommand {

  private final IKothEventHandler kothEventHandler;

  private final Logger logger;

  public static final String LOG_PREFIX = "[KothSetCapTimeCommand]";

  @SubCommand(
          label = "setcaptime",
          aliases = {"setcapturetime"},
          permission = "damascus.koth.setcaptime",
          parent = "kingofthehill"
  )
  public void execute(CommandSender sender,
                      @Parameter(name = "koth") String kothName,
                      @Parameter(name = "duration") String durationText) {
    // The handler comes straight from the constructor, so a null one is reported here instead of
    // failing on getEventCacheHandler.
    if (kothEventHandler == null) {
      LogUtility.error(
              logger,
              "{} IKothEventHandler is null",
              LOG_PREFIX
      );
      sender.sendMessage(CC.chat(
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
      sender.sendMessage(CC.chat(
              KothConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED
      ));
      return;
    }
    // Lookup is by the name typed in the command, and an unknown name stops here before the
    // duration is parsed.
    Optional<EventWrapper> optional = eventCacheHandler.getFromCache(kothName);
    if (!optional.isPresent()) {
      sender.sendMessage(CC.chat(
              KothConfig.KOTH_NOT_FOUND
      ));
      return;
    }
    EventWrapper eventWrapper = optional.get();
    long parsed = DurationUtils.parse(durationText);
    // The value is read as milliseconds, which is what formatDurationWords below expects, so one
    // second or less is refused: 1000 fails while 1001 passes.
    if (parsed <= 1000) {
      sender.sendMessage(CC.chat(
              KothConfig.INVALID_DURATION
      ));
      return;
    }
    // setCaptureDuration returns the wrapper to store, so it is reassigned and that result, not
    // the looked-up one, goes back into the cache.
    eventWrapper = eventWrapper.setCaptureDuration(parsed);
    eventCacheHandler.addToCache(eventWrapper);
    // %koth% gets the event id and %time% the worded duration; with leading and trailing zero
    // units suppressed, 90000 becomes "1 minute 30 seconds".
    sender.sendMessage(CC.chat(
            KothConfig.KOTH_CAPTURE_TIME_UPDATED
                    .replace("%koth%", eventWrapper.getEventId())
                    .replace("%time%", DurationFormatUtils
                            .formatDurationWords(
                            parsed, true, true
                    ))
    ));
  }

}
