/*
 * Creates a citadel from a typed name. It first checks that the citadel handler, the team handler
 * and both of their cache handlers exist, and reports the first one that is missing. It refuses
 * the name if either the event cache or the team cache already holds it. Otherwise it adds a new
 * citadel event and a team with the same name to their caches, marking both wrappers as changed.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.Team;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class CitadelCreateCommand {

  private final ICitadelEventHandler citadelEventHandler;
  private final ITeamHandler teamHandler;
  private final Logger logger;

  public static final String LOG_PREFIX = "[CitadelCreateCommand]";

  @SubCommand(
      label = "create",
      permission = "damascus.citadel.create",
      parent = "citadel"
  )
  public void execute(
      final CommandSender sender,
      @Parameter(name = "eventName") final String eventName) {

    // Each missing dependency is logged and reported to the sender, and the command returns before
    // any cache is read or written; the two team checks use the KOTH config messages.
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

    if (this.teamHandler == null) {
      LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(KothConfig.TEAM_HANDLER_REGISTRATION_FAILED));
      return;
    }

    final ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
    if (teamCacheHandler == null) {
      LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
      sender.sendMessage(CC.chat(KothConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
      return;
    }

    if (eventCacheHandler.getFromCache(eventName).isPresent()) {
      sender.sendMessage(CC.chat(CitadelConfig.CITADEL_ALREADY_EXISTS));
      return;
    }

    // The team cache is searched with the same string as the event cache because the team created
    // below takes the citadel's name, so a name already used by a team is refused.
    if (teamCacheHandler.getFromCache(eventName).isPresent()) {
      sender.sendMessage(CC.chat(CitadelConfig.TEAM_ALREADY_EXISTS));
      return;
    }

    // A new citadel starts with a ten-minute capture duration (600000 ms) and no capture zone set
    // here; setcaptime and setcapzone change these later.
    final Event event = Event.newBuilder()
        .setEventId(eventName)
        .setEventType(EventType.CITADEL)
        .setCaptureDuration(TimeUnit.MINUTES.toMillis(10))
        .build();

    final EventWrapper eventWrapper = new EventWrapper(event)
        .setChanged(true);

    // The event is cached before the team is built, so the team step runs only after the event is
    // already in the cache.
    eventCacheHandler.addToCache(eventWrapper);

    // The team gets a random UUID string as its id but the citadel's name as its name, which is
    // how delete later finds it using the event id.
    final Team team = Team.newBuilder()
        .setTeamId(UUID.randomUUID().toString())
        .setTeamName(eventName)
        .build();

    final TeamWrapper teamWrapper = new TeamWrapper(team)
        .setChanged(true);

    teamCacheHandler.addToCache(teamWrapper);

    // The %name% placeholder is filled with the name exactly as the sender typed it.
    sender.sendMessage(CC.chat(
        CitadelConfig.CITADEL_CREATED.replace("%name%", eventName)
    ));
  }
}
