/*
 * Handles the "citadel start" subcommand. It looks up a cached citadel by the name argument and
 * checks that it can run. It then marks the citadel active with a start time, writes it back to
 * the cache and broadcasts the start to the server. Each failed check sends the sender one
 * configured message and returns without changing anything.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.command;

import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

@AllArgsConstructor
public class CitadelStartCommand {

	private final ICitadelEventHandler citadelEventHandler;
	private final Server server;
	private final Logger logger;

	public static final String LOG_PREFIX = "[CitadelStartCommand]";

	@SubCommand(label = "start", permission = "damascus.citadel.start", parent = "citadel")
	public void execute(CommandSender sender, @Parameter(name = "koth") String eventName) {

		// A missing handler is a wiring fault rather than a user error, so it is logged as well as
		// reported to the sender; the later checks only message the sender.
		if (citadelEventHandler == null) {
			LogUtility.error(this.logger, "{} ICitadelEventHandler is null", LOG_PREFIX);
			sender.sendMessage(CC.chat(CitadelConfig.CITADEL_HANDLER_REGISTRATION_FAILED));
			return;
		}

		IEventCacheHandler eventCacheHandler = citadelEventHandler.getEventCacheHandler();
		if (eventCacheHandler == null) {
			LogUtility.error(this.logger, "{} IEventCacheHandler is null", LOG_PREFIX);
			sender.sendMessage(CC.chat(CitadelConfig.EVENT_CACHE_HANDLER_REGISTRATION_FAILED));
			return;
		}

		// Check if a citadel event exists with the given name.
		Optional<EventWrapper> optional = eventCacheHandler.getFromCache(eventName);

		if (!optional.isPresent()) {
			sender.sendMessage(CC.chat(CitadelConfig.CITADEL_NOT_FOUND));
			return;
		}

		EventWrapper eventWrapper = optional.get();

		// The capture zone is checked before the active flag, so a zoneless citadel that is
		// already active still reports the missing zone.
		if (!eventWrapper.hasCaptureZone()) {
			sender.sendMessage(CC.chat(CitadelConfig.NO_CAPTURE_ZONE_SET));
			return;
		}

		if (eventWrapper.isActive()) {
			sender.sendMessage(CC.chat(CitadelConfig.CITADEL_ALREADY_ACTIVE));
			return;
		}

		String id = eventWrapper.getEventId();
		// The setters are chained and the returned wrapper is what gets cached, so the stored
		// entry carries both the current time and the active flag.
		eventWrapper = eventWrapper.setEventStartedAt(System.currentTimeMillis()).setActive(true);

		eventCacheHandler.addToCache(eventWrapper);
		// Each configured line of the start message has %name% replaced with the event id read
		// before the update, and each line is broadcast on its own.
		CC.chat(CitadelConfig.CITADEL_STARTED).stream().map(string -> string.replace("%name%", id))
				.forEach(this.server::broadcastMessage);
	}
}
