/*
 * Implements the mini-KOTH admin actions: opening the list menu, defining a mini-KOTH from a
 * player's two-corner zone selection, and setting its repeat interval. Defining one writes to the
 * event cache and the team cache, then registers the name with the mini-KOTH handler. Scheduling
 * checks that registration through isMiniKoth, so a name must be set with executeSetMiniKoth
 * before it can be scheduled.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.command;

import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.api.team.Team;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.menu.MiniKothMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class MiniKothCommandService {
  private final IMiniKothHandler miniKothHandler;
  private final IKothEventHandler kothEventHandler;
  private final IEventSelectionHandler eventSelectionHandler;
  private final ITeamHandler teamHandler;

  public void executeMiniKoth(Player player) {
    // With no registered mini-KOTHs the menu is not opened, and the player gets a message instead.
    if (this.miniKothHandler.getMiniKoths().isEmpty()) {
      player.sendMessage(CC.chat(MiniKothConfig.NO_MINIKOTHS));
      return;
    }

    new MiniKothMenu(this.miniKothHandler, this.kothEventHandler)
            .openMenu(player);
  }

  public void executeSetMiniKoth(Player player,
                                 @Parameter(name = "name") String name) {
    Optional<EventZoneSelectionWrapper> selection = this.eventSelectionHandler
            .getSelection(player.getUniqueId());

    if (!selection.isPresent()) {
      player.sendMessage(CC.chat(MiniKothConfig.NO_SELECTION));
      return;
    }

    EventZoneSelectionWrapper zoneSelection = selection.get();
    // Both corners are needed to build the cuboid below, so a partial selection is rejected.
    if (!zoneSelection.isComplete()) {
      player.sendMessage(CC.chat(MiniKothConfig.MUST_SET_BOTH));
      return;
    }

    IEventCacheHandler eventCacheHandler = this.kothEventHandler
            .getEventCacheHandler();
    ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
    // Configured seconds become milliseconds, the unit the event stores as capture duration; for
    // example, 300 seconds gives 300000 ms.
    long captureMillis = TimeUnit.SECONDS.toMillis(MiniKothConfig.CAP_TIME_SECONDS);

    EventWrapper wrapper;
    Optional<EventWrapper> existing = eventCacheHandler.getFromCache(name);

    // An existing event of that name is reused. Only its capture duration is reset to the
    // configured value, and its zone is replaced below.
    if (existing.isPresent()) {
      wrapper = existing.get().setCaptureDuration(captureMillis);
    } else {
      // A new event is refused when the team cache already holds an entry for this name. This way
      // an existing team is never paired with a newly made event here.
      if (teamCacheHandler.getFromCache(name).isPresent()) {
        player.sendMessage(CC.chat(MiniKothConfig.TEAM_ALREADY_EXISTS));
        return;
      }

      Event event = Event.newBuilder()
              .setEventId(name)
              .setEventType(EventType.KOTH)
              .setCaptureDuration(captureMillis)
              .build();

      // Both new wrappers are flagged as changed. The team gets a random UUID as its id, while its
      // name matches the event id.
      wrapper = new EventWrapper(event).setChanged(true);

      Team team = Team.newBuilder()
              .setTeamId(UUID.randomUUID().toString())
              .setTeamName(name)
              .build();

      teamCacheHandler.addToCache(new TeamWrapper(team).setChanged(true));
    }

    CuboidWrapper cuboid = new CuboidWrapper(zoneSelection.getFirstLocation(),
            zoneSelection.getSecondLocation());
    // Each set gets a fresh random zone id, so running the command again on the same name swaps in
    // a new capture zone instead of editing the old one.
    CaptureZone captureZone = CaptureZone.newBuilder().setZoneId(
                    UUID.randomUUID().toString())
            .setZoneArea(cuboid.getCuboid())
            .build();

    eventCacheHandler.addToCache(wrapper.setCaptureZone(captureZone));
    this.miniKothHandler.registerMiniKoth(name);
    player.sendMessage(
            CC.chat(MiniKothConfig.MINIKOTH_SET.replace("%name%", name)));
  }

  public void executeScheduleMiniKoth(CommandSender sender,
                                      @Parameter(name = "name") String name,
                                      @Parameter(name = "interval_minutes") Integer minutes) {
    if (!this.miniKothHandler.isMiniKoth(name)) {
      sender.sendMessage(CC.chat(MiniKothConfig.NOT_A_MINIKOTH));
      return;
    }

    // Null and negative intervals are rejected. A value of 0 is still passed to
    // setScheduleInterval but is reported with the unscheduled message. A value of 15 is stored
    // and shown as "15" in the scheduled message.
    if (minutes == null || minutes < 0) {
      sender.sendMessage(CC.chat(MiniKothConfig.INVALID_INTERVAL));
      return;
    }

    this.miniKothHandler.setScheduleInterval(name, minutes);
    sender.sendMessage(CC.chat((minutes == 0 ? MiniKothConfig.MINIKOTH_UNSCHEDULED
            : MiniKothConfig.MINIKOTH_SCHEDULED)
            .replace("%name%", name)
            .replace("%minutes%", Integer.toString(minutes))));
  }
}
