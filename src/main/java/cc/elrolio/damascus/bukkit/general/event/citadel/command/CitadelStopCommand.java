/*
 * Handles the "citadel stop" subcommand, the mirror of the start command. It finds the named
 * citadel in the cache and requires it to be active. It then clears any capture in progress, marks
 * the citadel inactive, resets its start time and caches the result before broadcasting the stop.
 * Failed checks message the sender and return with the cache untouched.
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
public class CitadelStopCommand {

	private final ICitadelEventHandler citadelEventHandler;
	private final Server server;
	private final Logger logger;

	public static final String LOG_PREFIX = "[CitadelStopCommand]";

	@SubCommand(label = "stop", permission = "damascus.citadel.stop", parent = "citadel")
	public void execute(CommandSender sender, @Parameter(name = "koth") String eventName) {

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

		// Unlike the start command, no capture zone is required here; only the active flag decides
		// whether the stop goes ahead.
		if (!eventWrapper.isActive()) {
			sender.sendMessage(CC.chat(CitadelConfig.CITADEL_NOT_ACTIVE));
			return;
		}

		String id = eventWrapper.getEventId();
		// stopCapture runs first so that a player holding the zone is released together with the
		// event, and -1 is stored in place of a start timestamp while the citadel is inactive.
		eventWrapper = eventWrapper.stopCapture().setActive(false).setEventStartedAt(-1L);

		eventCacheHandler.addToCache(eventWrapper);

		// Each configured stop line is broadcast separately, with %name% filled from the id read
		// before the wrapper was replaced.
		CC.chat(CitadelConfig.CITADEL_STOPPED).stream().map(string -> string.replace("%name%", id))
				.forEach(this.server::broadcastMessage);
	}
}
