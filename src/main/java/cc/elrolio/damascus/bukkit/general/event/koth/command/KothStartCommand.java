/*
 * Handles the start subcommand. It finds the named koth in the event cache and refuses it if no
 * capture zone is set or it is already active. Otherwise it stores a wrapper marked active, with
 * the current time as its start, and broadcasts KOTH_STARTED. Missing handlers are logged and
 * reported to the sender instead.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class KothStartCommand {

  private final IKothEventHandler kothEventHandler;

  private final Server server;

  private final Logger logger;

  public static final String LOG_PREFIX = "[KothStartCommand]";

  @SubCommand(
          label = "start",
          permission = "damascus.koth.start",
          parent = "kingofthehill"
  )
  public void execute(CommandSender sender, @Parameter(name = "koth") String eventName) {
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
    Optional<EventWrapper> optional = eventCacheHandler.getFromCache(eventName);
    if (!optional.isPresent()) {
      sender.sendMessage(CC.chat(
              KothConfig.KOTH_NOT_FOUND
      ));
      return;
    }
    EventWrapper eventWrapper = optional.get();
    // Starting needs a zone, and this check runs before the active check, so an event without a
    // zone reports that even if it is active.
    if (!eventWrapper.hasCaptureZone()) {
      sender.sendMessage(CC.chat(
              KothConfig.NO_CAPTURE_ZONE_SET
      ));
      return;
    }
    if (eventWrapper.isActive()) {
      sender.sendMessage(CC.chat(
              KothConfig.KOTH_ALREADY_ACTIVE
      ));
      return;
    }
    // The id is read into a local because eventWrapper is reassigned next, and the broadcast
    // lambda can only capture an effectively final variable.
    String id = eventWrapper.getEventId();
    // The start time is in epoch milliseconds from System.currentTimeMillis, and the stop command
    // resets it to -1.
    eventWrapper = eventWrapper
            .setEventStartedAt(System.currentTimeMillis())
            .setActive(true);
    eventCacheHandler.addToCache(eventWrapper);
    // KOTH_STARTED yields several lines here. Each has %name% replaced and is sent through
    // Server.broadcastMessage, not only to the sender.
    CC.chat(
            KothConfig.KOTH_STARTED
    ).stream()
            .map(string -> string.replace("%name%", id))
            .forEach(server::broadcastMessage);
  }

}
