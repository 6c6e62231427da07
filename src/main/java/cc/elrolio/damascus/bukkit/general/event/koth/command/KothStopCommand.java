/*
 * Handles the stop subcommand, the reverse of start. It finds the named koth in the event cache
 * and refuses it if it is not active. Otherwise it stores a wrapper with its capture stopped,
 * active cleared and start time set to -1, then broadcasts KOTH_STOPPED.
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
public class KothStopCommand {

  private final IKothEventHandler kothEventHandler;

  private final Server server;

  private final Logger logger;

  public static final String LOG_PREFIX = "[KothStopCommand]";

  @SubCommand(
          label = "stop",
          permission = "damascus.koth.stop",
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
    // Only an active event can be stopped; an inactive one gets KOTH_NOT_ACTIVE and the cache is
    // left untouched.
    if (!eventWrapper.isActive()) {
      sender.sendMessage(CC.chat(
              KothConfig.KOTH_NOT_ACTIVE
      ));
      return;
    }
    // The id is read before the reassignment below so that the broadcast lambda captures an
    // effectively final value.
    String id = eventWrapper.getEventId();
    // stopCapture runs on the looked-up wrapper first, then active is cleared and the start time
    // is set to -1, and each call's result feeds the next one.
    eventWrapper = eventWrapper
            .stopCapture()
            .setActive(false)
            .setEventStartedAt(-1L);
    eventCacheHandler.addToCache(eventWrapper);
    // As with the start message, every line of KOTH_STOPPED has %name% replaced with the event id
    // and is broadcast through the server.
    CC.chat(
            KothConfig.KOTH_STOPPED
    ).stream()
            .map(string -> string.replace("%name%", id))
            .forEach(server::broadcastMessage);
  }

}
