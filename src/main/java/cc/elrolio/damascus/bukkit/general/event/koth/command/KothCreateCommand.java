/*
 * Creates a named KOTH event together with a team of the same name. It checks four dependencies in
 * order: the KOTH handler, its event cache, the team handler and its team cache. A failed check
 * logs an error and tells the sender why. It then refuses the name if the event cache or the team
 * cache already returns an entry for it. After that it adds an event wrapper and a team wrapper to
 * their caches, both flagged as changed.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.command;

import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.team.Team;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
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
public class KothCreateCommand {

    private final IKothEventHandler kothEventHandler;
    private final ITeamHandler teamHandler;

    private final Logger logger;

    public static final String LOG_PREFIX = "[KothCreateCommand]";

    @SubCommand(label = "create", permission = "damascus.kingofthehill.create", parent = "kingofthehill")
    public void execute(CommandSender sender, @Parameter(name = "eventName") String eventName) {

        if (this.kothEventHandler == null) {
            LogUtility.error(this.logger, "{} IKothEventHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.KOTH_HANDLER_REGISTRATION_FAILED));
            return;
        }

        IEventCacheHandler eventCacheHandler = this.kothEventHandler.getEventCacheHandler();
        if (eventCacheHandler == null) {
            LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        if (this.teamHandler == null) {
            LogUtility.error(this.logger, "{} ITeamHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.TEAM_HANDLER_REGISTRATION_FAILED));
            return;
        }

        ITeamCacheHandler teamCacheHandler = this.teamHandler.getTeamCacheHandler();
        if (teamCacheHandler == null) {
            LogUtility.error(this.logger, "{} ITeamCacheHandler is null", LOG_PREFIX);
            sender.sendMessage(CC.chat(KothConfig.TEAM_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // Both caches are checked before either is written, so a rejected name leaves no
        // half-created event or team behind.
        if (eventCacheHandler.getFromCache(eventName).isPresent()) {
            sender.sendMessage(CC.chat(KothConfig.KOTH_ALREADY_EXISTS));
            return;
        }

        // The team cache is queried with the same string that becomes the new team's name, so an
        // existing team found under that name blocks creation.
        if (teamCacheHandler.getFromCache(eventName).isPresent()) {
            sender.sendMessage(CC.chat(KothConfig.TEAM_ALREADY_EXISTS));
            return;
        }

        // Every new KOTH starts with a fixed capture duration of 5 minutes, which TimeUnit turns
        // into 300000 milliseconds.
        Event event = Event.newBuilder()
                .setEventId(eventName)
                .setEventType(EventType.KOTH)
                .setCaptureDuration(TimeUnit.MINUTES.toMillis(5L))
                .build();

        EventWrapper wrapper = new EventWrapper(event)
                .setChanged(true);

        // Only the cache is written here; unlike deletion, this command makes no direct database
        // call.
        eventCacheHandler.addToCache(wrapper);

        // Every KOTH gets a team of the same name to own its claims
        Team team = Team.newBuilder()
                .setTeamId(UUID.randomUUID().toString())
                .setTeamName(eventName)
                .build();

        // The team wrapper is flagged as changed in the same way as the event wrapper.
        TeamWrapper teamWrapper = new TeamWrapper(team)
                .setChanged(true);

        teamCacheHandler.addToCache(teamWrapper);

        // The placeholder is filled with the name exactly as typed.
        sender.sendMessage(CC.chat(KothConfig.KOTH_CREATED.replace("%name%", eventName)));
    }
}
