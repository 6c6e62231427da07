/*
 * Drives citadel capturing from player activity. Moves and teleports that cross a block boundary
 * are checked against citadels keyed by the claim's team name at the old and new locations. A
 * capper who leaves the zone releases it, and a team member who enters a free zone can take it.
 * Each change of holder is written back to the cache and announced through
 * CitadelControlStartEvent or CitadelControlStopEvent, and this listener also handles those events
 * to message the player. A quitting capper is released like one walking out, and
 * CitadelCaptureEvent triggers the win broadcast and the configured console commands.
 */
package cc.elrolio.damascus.bukkit.general.event.citadel.listener;

import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.event.citadel.CitadelCaptureEvent;
import cc.elrolio.damascus.api.event.event.citadel.CitadelControlStartEvent;
import cc.elrolio.damascus.api.event.event.citadel.CitadelControlStopEvent;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Optional;
import java.util.UUID;

import lombok.AllArgsConstructor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

@AllArgsConstructor
public class CitadelListener implements Listener {

	private final ITeamHandler teamHandler;
	private final IClaimTeamService claimTeamService;
	private final ICitadelEventHandler citadelEventHandler;
	private final IStaffModeHandler staffModeHandler;
	private final IVanishHandler vanishHandler;

	private final Server server;

	/**
	 * HIGH priority with ignoreCancelled skips moves that another listener has already cancelled,
	 * so a blocked move never changes who holds a zone.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onPlayerMove(PlayerMoveEvent event) {
		handlePositionChange(event.getPlayer(), event.getTo(), event.getFrom());
	}

	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onPlayerTeleport(PlayerTeleportEvent event) {
		// Teleports go through the same path as moves, so jumping into or out of a zone counts the
		// same as walking.
		handlePositionChange(event.getPlayer(), event.getTo(), event.getFrom());
	}

	@EventHandler
	public void onCitadelCaptureStart(CitadelControlStartEvent event) {
		Player player = event.getPlayer();
		EventWrapper citadelEvent = event.getEvent();

		player.sendMessage(CC.chat(CitadelConfig.CITADEL_CAPTURE_STARTED_SELF.replace("%name%",
				citadelEvent.getEventId())));
	}

	@EventHandler
	public void onCitadelCaptureLost(CitadelControlStopEvent event) {
		Player player = event.getPlayer();
		EventWrapper citadelEvent = event.getEvent();

		player.sendMessage(CC.chat(CitadelConfig.CITADEL_CAPTURE_LOST_SELF.replace("%name%",
				citadelEvent.getEventId())));
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();

		handleDisconnection(player);
	}

	@EventHandler
	public void onCitadelCapture(CitadelCaptureEvent event) {
		Player player = event.getPlayer();

		// A capper without a team shows as "*" in the broadcast, and %team% in the win commands is
		// then left unreplaced.
		TeamWrapper team = this.teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()).orElse(null);
		EventWrapper citadelEvent = event.getEvent();

		String teamName = team == null ? "*" : team.getTeamName();

		// The duration is measured from the start time carried by the event. formatDurationWords
		// drops leading and trailing zero units, so 125000 ms reads as "2 minutes 5 seconds".
		long duration = System.currentTimeMillis() - event.getStartedAt();
		String playerName = player.getName();

		this.server.broadcastMessage(CC.chat(CitadelConfig.CITADEL_CAPTURE_MESSAGE.replace("%name%", playerName)
				.replace("%teamName%", teamName)
				.replace("%time%",
						DurationFormatUtils.formatDurationWords(duration, true, true))
				.replace("%citadel%", citadelEvent.getEventId())));

		// Commands run as the console, once per configured line. %player% is always filled, while
		// %team% is filled only when the winner's team has a name.
		for (String command : CitadelConfig.CITADEL_WIN_COMMANDS) {
			if (team != null && team.getTeamName() != null) {
				command = command.replace("%team%", team.getTeamName());
			}

			this.server.dispatchCommand(this.server.getConsoleSender(),
					command.replace("%player%", playerName));
		}
	}

	private void handleEnterCaptureZone(Player player, EventWrapper event) {
		// Only a free zone can be taken, so walking in while someone holds it does nothing, and
		// only players in a team may start a capture.
		if (event.getCurrentCapturingPlayer() != null) {
			return;
		}

		this.teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId())
				.ifPresent(teamWrapper -> setHolder(player, event));
	}

	private void handleExitCaptureZone(Player player, EventWrapper event) {
		// The replacement is picked before stopCapture so that the current capper's UUID can be
		// left out of the search.
		Player newCapper = this.getNewHolder(event, event.getCurrentCapturingPlayer());

		// Stop the event's capture.
		event = event.stopCapture();
		// Push it to cache.
		this.citadelEventHandler.getEventCacheHandler().addToCache(event);

		// Call CitadelControlStopEvent
		CitadelControlStopEvent citadelControlStopEvent = new CitadelControlStopEvent(event, player);
		// The stop event fires before any replacement's start event, so listeners see the release
		// and the new hold in that order.
		this.callEvent(citadelControlStopEvent);

		if (newCapper != null) {
			this.setHolder(newCapper, event);
		}
	}

	private void setHolder(Player target, EventWrapper event) {
		UUID uuid = target.getUniqueId();

		// Players in staff mode, vanished players and creative-mode players are not given the
		// zone, and the method returns without caching anything or firing an event.
		if (this.staffModeHandler.isInStaffMode(uuid)) {
			return;
		}

		if (this.vanishHandler.isVanished(uuid)) {
			return;
		}

		if (target.getGameMode() == GameMode.CREATIVE) {
			return;
		}

		// Start the event's capture.
		event = event.startCapture(target);
		// Push it to cache.
		this.citadelEventHandler.getEventCacheHandler().addToCache(event);

		// Call CitadelControlStartEvent
		CitadelControlStartEvent citadelControlStartEvent = new CitadelControlStartEvent(event, target);
		this.callEvent(citadelControlStartEvent);
	}

	/**
	 * Scans online players in server order and returns the first one in the zone's world and
	 * cuboid who is in a team, not in staff mode, not vanished and not the last holder. It returns
	 * null when nobody qualifies or when the event has no capture zone.
	 */
	private Player getNewHolder(EventWrapper event, UUID lastHolder) {
		Optional<CaptureZone> optional = event.getCaptureZone();

		if (!optional.isPresent()) {
			return null;
		}

		CuboidWrapper cuboid = new CuboidWrapper(optional.get().getZoneArea());

		for (Player player : this.server.getOnlinePlayers()) {
			UUID uuid = player.getUniqueId();

			if (this.staffModeHandler.isInStaffMode(uuid)) {
				continue;
			}

			if (this.vanishHandler.isVanished(uuid)) {
				continue;
			}

			if (uuid.equals(lastHolder)) {
				continue;
			}

			// Players in another world are skipped before the cuboid test.
			if (!player.getWorld().getUID().equals(cuboid.getWorld().getUID())) {
				continue;
			}

			if (!cuboid.contains(player.getLocation())) {
				continue;
			}

			if (!this.teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()).isPresent()) {
				continue;
			}

			return player;
		}

		return null;
	}

	private void callEvent(Event event) {
		this.server.getPluginManager().callEvent(event);
	}

	private void handlePositionChange(Player player, Location to, Location from) {

		// Moves within the same block, such as turning the head, are ignored, which keeps the
		// claim and cache lookups off most move events.
		if (to.getBlockX() == from.getBlockX() && to.getBlockY() == from.getBlockY()
				&& to.getBlockZ() == from.getBlockZ()) {
			return;
		}

		TeamWrapper teamTo = this.claimTeamService.getTeamAt(to);
		TeamWrapper teamFrom = this.claimTeamService.getTeamAt(from);

		IEventCacheHandler eventCacheHandler = this.citadelEventHandler.getEventCacheHandler();

		// Citadels are looked up by the team name of the claim at each location. The departure
		// side is handled first, so a capper moving between two zones releases the old one before
		// taking the new one.
		Optional<EventWrapper> fromCitadelOptional = eventCacheHandler.getFromCache(teamFrom.getTeamName());
		fromCitadelOptional.ifPresent(fromCitadel -> fromCitadel.getCaptureZone().ifPresent(zone -> {
			CuboidWrapper cuboidWrapper = new CuboidWrapper(zone.getZoneArea());

			if (fromCitadel.isActive()) {
				// Only the current capper leaving the cuboid triggers a release, and other players
				// leaving change nothing.
				if (fromCitadel.isCapper(player.getUniqueId())
						&& !cuboidWrapper.contains(to)) {
					handleExitCaptureZone(player, fromCitadel);
				}
			}
		}));

		Optional<EventWrapper> toCitadelOptional = eventCacheHandler.getFromCache(teamTo.getTeamName());
		toCitadelOptional.ifPresent(toCitadel -> toCitadel.getCaptureZone().ifPresent(zone -> {
			CuboidWrapper cuboidWrapper = new CuboidWrapper(zone.getZoneArea());

			if (toCitadel.isActive()) {
				// Entering needs an active citadel with no capper and a destination inside the
				// cuboid, which is tested separately from the claim lookup.
				if (toCitadel.getCurrentCapturingPlayer() == null
						&& cuboidWrapper.contains(to)) {
					handleEnterCaptureZone(player, toCitadel);
				}
			}
		}));
	}

	private void handleDisconnection(Player player) {
		// Only the claim the player stood in when quitting is checked, and nothing happens if no
		// team owns that spot.
		TeamWrapper team = this.claimTeamService.getTeamAt(player);

		if (team == null) {
			return;
		}

		ICitadelEventHandler eventHandler = this.citadelEventHandler;
		eventHandler.getEventCacheHandler().getFromCache(team.getTeamName()).ifPresent(event -> {
			if (event.isActive()) {
				// A quitting capper is handled like one walking out, so the hold passes to another
				// eligible player in the zone or is left empty.
				if (event.isCapper(player.getUniqueId())) {
					handleExitCaptureZone(player, event);
				}
			}
		});
	}
}
