/*
 * Tracks which player holds the capture zone of each cached KOTH event as players move, teleport
 * or quit. For a block-level position change, it looks up the claiming team at the old and new
 * spots and uses that team's name as the key into the KOTH event cache. Leaving a held zone stops
 * the capture and may hand control to another eligible online player. Entering an unheld zone
 * starts one. Every start or stop writes the returned wrapper back to the cache and fires
 * KOTHControlStart/StopEvent, which this listener answers with chat messages. KOTHCaptureEvent
 * triggers a broadcast and win commands unless the event is a mini KOTH.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.listener;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.event.CaptureZone;
import cc.elrolio.damascus.api.event.event.koth.KOTHCaptureEvent;
import cc.elrolio.damascus.api.event.event.koth.KOTHControlStartEvent;
import cc.elrolio.damascus.api.event.event.koth.KOTHControlStopEvent;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.internal.org.apache.commons.lang3.time.DurationFormatUtils;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.util.Optional;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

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

@RequiredArgsConstructor
public class KothListener implements Listener {

    private final ITeamHandler teamHandler;
    private final IClaimTeamService claimTeamService;
    private final IKothEventHandler kothEventHandler;
    private final IStaffModeHandler staffModeHandler;
    private final IVanishHandler vanishHandler;
    private final Server server;

    /**
     * ignoreCancelled skips moves another listener already cancelled, so a blocked move never
     * starts or stops a capture.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerMove(PlayerMoveEvent event) {
        handlePositionChange(event.getPlayer(), event.getTo(), event.getFrom());
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        handlePositionChange(event.getPlayer(), event.getTo(), event.getFrom());
    }

    @EventHandler
    public void onKothCaptureStart(KOTHControlStartEvent event) {
        Player player = event.getPlayer();
        EventWrapper kothEvent = event.getEvent();
        player.sendMessage(CC.chat(KothConfig.KOTH_CAPTURE_STARTED_SELF.replace("%name%", kothEvent.getEventId())));
    }

    @EventHandler
    public void onKothCaptureLost(KOTHControlStopEvent event) {
        Player player = event.getPlayer();
        EventWrapper kothEvent = event.getEvent();
        player.sendMessage(CC.chat(KothConfig.KOTH_CAPTURE_LOST_SELF.replace("%name%", kothEvent.getEventId())));
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        this.handleDisconnection(player);
    }

    @EventHandler
    public void onKothCapture(KOTHCaptureEvent event) {
        // When a mini-KOTH handler is bound and claims this event id, the broadcast and win
        // commands are skipped.
        if (DamascusAPI.getInstance().maybe(IMiniKothHandler.class).filter(handler -> handler.isMiniKoth(event.getEvent().getEventId())).isPresent())
            return;

        Player player = event.getPlayer();
        TeamWrapper team = teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()).orElse(null);
        EventWrapper kothEvent = event.getEvent();

        // A capturer without a team is shown as "*".
        String teamName = team == null ? "*" : team.getTeamName();
        // Elapsed capture time in milliseconds; for example, 90000 ms formatted with leading and
        // trailing zero units suppressed reads "1 minute 30 seconds".
        long time = System.currentTimeMillis() - event.getStartedAt();
        String name = player.getName();

        server.broadcastMessage(CC.chat(KothConfig.KOTH_CAPTURE_MESSAGE.replace("%name%", name)
                .replace("%teamName%", teamName)
                .replace("%time%", DurationFormatUtils.formatDurationWords(time, true, true))
                .replace("%koth%", kothEvent.getEventId())));

        // command is a loop-local copy, so replacements never touch the configured list. %team% is
        // replaced only when a named team exists, otherwise it stays in the command as written.
        for (String command : KothConfig.KOTH_WIN_COMMANDS) {
            if (team != null && team.getTeamName() != null) {
                command = command.replace("%team%", team.getTeamName());
            }

            server.dispatchCommand(server.getConsoleSender(), command.replace("%player%", name));
        }
    }

    private void handleEnterCaptureZone(Player player, EventWrapper event) {
        // Entering does nothing while another player holds the zone.
        if (event.getCurrentCapturingPlayer() != null) {
            // Someone is already capturing.
            return;
        }

        // Only team members can take control; the team value itself is not used beyond its
        // presence.
        teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId())
                .ifPresent(teamWrapper -> setHolder(player, event));
    }

    private void handleExitCaptureZone(Player player, EventWrapper event) {
        // The replacement is picked before stopCapture, while the current capper's UUID is still
        // known, so that player is excluded from the search.
        Player newCapper = getNewHolder(event, event.getCurrentCapturingPlayer());

        // The wrapper returned by stopCapture is the one cached and passed on, not the original
        // argument.
        event = event.stopCapture();
        this.kothEventHandler.getEventCacheHandler().addToCache(event);

        KOTHControlStopEvent kothControlStopEvent = new KOTHControlStopEvent(event, player);

        // The stop event fires before any start event for the new holder, so listeners see the
        // loss and then the takeover.
        callEvent(kothControlStopEvent);

        if (newCapper != null) {
            setHolder(newCapper, event);
        }
    }

    /**
     * Staff-mode, vanished and creative players are rejected silently: no event fires and the zone
     * stays unheld.
     */
    private void setHolder(Player target, EventWrapper event) {
        UUID uuid = target.getUniqueId();
        if (staffModeHandler.isInStaffMode(uuid)) return;
        if (vanishHandler.isVanished(uuid)) return;
        if (target.getGameMode() == GameMode.CREATIVE) return;

        event = event.startCapture(target);
        this.kothEventHandler.getEventCacheHandler().addToCache(event);

        KOTHControlStartEvent kothControlStartEvent = new KOTHControlStartEvent(event, target);

        callEvent(kothControlStartEvent);
    }

    /**
     * Returns the first online player, in server iteration order, who passes every check. Returns
     * null when the event has no capture zone or nobody qualifies. Game mode is not checked here,
     * so a creative pick is then rejected by setHolder and the zone stays empty.
     */
    private Player getNewHolder(EventWrapper event, UUID lastHolder) {
        Optional<CaptureZone> optional = event.getCaptureZone();
        if (!optional.isPresent()) return null;

        CuboidWrapper cuboid = new CuboidWrapper(optional.get().getZoneArea());

        for (Player player : server.getOnlinePlayers()) {
            UUID uuid = player.getUniqueId();

            // The world UID is compared first, so contains is only checked for players in the
            // zone's world.
            if (staffModeHandler.isInStaffMode(uuid)
                    || vanishHandler.isVanished(uuid)
                    || uuid.equals(lastHolder)
                    || !player.getWorld().getUID().equals(cuboid.getWorld().getUID())
                    || !cuboid.contains(player.getLocation())
                    || !teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()).isPresent()) {
                continue;
            }

            return player;
        }

        return null;
    }

    private void callEvent(Event event) {
        server.getPluginManager().callEvent(event);
    }

    private void handlePositionChange(Player player, Location to, Location from) {
        // Only whole-block changes count: moving from x 10.2 to 10.8, or only turning the head,
        // stays in block 10 and is ignored.
        if (to.getBlockX() != from.getBlockX() || to.getBlockY() != from.getBlockY() || to.getBlockZ() != from.getBlockZ()) {
            TeamWrapper teamTo = this.claimTeamService.getTeamAt(to);
            TeamWrapper teamFrom = this.claimTeamService.getTeamAt(from);

            IEventCacheHandler eventCacheHandler = this.kothEventHandler.getEventCacheHandler();
            // The exit check runs before the enter check, so a player crossing between two zones
            // releases the old one first.
            Optional<EventWrapper> fromCitadelOptional = teamFrom == null ? Optional.empty()
                    : eventCacheHandler.getFromCache(teamFrom.getTeamName());

            fromCitadelOptional.ifPresent(fromCitadel -> fromCitadel.getCaptureZone().ifPresent(zone -> {
                CuboidWrapper cuboidWrapper = new CuboidWrapper(zone.getZoneArea());

                // Only the current capper leaving the cuboid stops the capture; other players
                // leaving have no effect.
                if (fromCitadel.isActive() && fromCitadel.isCapper(player.getUniqueId()) && !cuboidWrapper.contains(to)) {
                    handleExitCaptureZone(player, fromCitadel);
                }
            }));

            Optional<EventWrapper> toCitadelOptional = teamTo == null ? Optional.empty()
                    : eventCacheHandler.getFromCache(teamTo.getTeamName());

            toCitadelOptional.ifPresent(toCitadel -> toCitadel.getCaptureZone().ifPresent(zone -> {
                CuboidWrapper cuboidWrapper = new CuboidWrapper(zone.getZoneArea());

                // Entry is checked against the event tied to the claim at the destination, and
                // only while that event is active and unheld.
                if (toCitadel.isActive() && toCitadel.getCurrentCapturingPlayer() == null && cuboidWrapper.contains(to)) {
                    handleEnterCaptureZone(player, toCitadel);
                }
            }));
        }
    }

    private void handleDisconnection(Player player) {
        // The claim at the quitting player's position decides which event is checked; a capper who
        // quits is handled like one walking out, so control can pass to someone else.
        TeamWrapper team = this.claimTeamService.getTeamAt(player);

        if (team == null) return;

        this.kothEventHandler.getEventCacheHandler().getFromCache(team.getTeamName())
                .ifPresent(event -> {
                    if (event.isActive() && event.isCapper(player.getUniqueId())) {
                        this.handleExitCaptureZone(player, event);
                        return;
                    }
                });
    }
}
