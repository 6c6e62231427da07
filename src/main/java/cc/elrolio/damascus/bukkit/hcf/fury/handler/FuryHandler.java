/*
 * Runs a timed capture event in which teams hold zones to collect points, and the top team gets
 * rewards at the end. Zones are kept in memory under lower-cased names and written through the
 * record store. load() restores the zones and builds a FuryRunnable bound to this handler. start()
 * opens a run, and tick() then updates each zone's controller and its points before checking the
 * end time. finish() reads the ranking before reset() clears the run state.
 */
package cc.elrolio.damascus.bukkit.hcf.fury.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.fury.handler.IFuryHandler;
import cc.elrolio.damascus.api.fury.repository.IFuryRepository;
import cc.elrolio.damascus.api.fury.wrapper.FuryZone;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.FuryConfig;
import cc.elrolio.damascus.bukkit.hcf.fury.runnable.FuryRunnable;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidCodec;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Runs the Fury event.
 *
 * While active, capture zones grant Fury Score for the factions holding them;
 * the highest score at the end wins the configured rewards.
 */
@FieldDefaults(level = AccessLevel.PRIVATE)
@RequiredArgsConstructor
public class FuryHandler implements IFuryHandler {

    final DamascusPlugin instance;
    final RecordStore<String> recordStore;
    final Logger logger;

    public static final String LOG_PREFIX = "[FuryHandler]";

    /**
     * Keyed by lower-cased name. Insertion order is kept, so ticks, saves and getZones() follow
     * the order zones were added or loaded.
     */
    final Map<String, FuryZone> zones = new LinkedHashMap<>();
    /**
     * Points per team UUID. Only teams that have held a zone, or that setScore() was called for,
     * have an entry.
     */
    final Map<UUID, Integer> scores = new ConcurrentHashMap<>();
    /**
     * Countdown thresholds already announced in the current run, so each threshold fires at most
     * once per run.
     */
    final Set<Long> announced = new HashSet<>();

    @Getter boolean active;
    /**
     * Epoch milliseconds when the run ends; 0 after reset().
     */
    long endsAt;
    long lastScoreUpdate;

    FuryRunnable runnable;

    /**
     * Wraps the repository in a RecordStore that shares this logger, then delegates to the
     * generated all-final-fields constructor.
     */
    public FuryHandler(DamascusPlugin instance, IFuryRepository repository, Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    @Override
    public boolean start() {
        // A second start while running, or a start with no zones, changes nothing and returns
        // false.
        if (this.active || this.zones.isEmpty()) {
            return false;
        }
        this.active = true;
        this.scores.clear();
        this.announced.clear();
        this.zones.values().forEach(zone -> zone.setController(null));
        // For example, DURATION_SECONDS 600 gives an end time 600000 ms from now.
        this.endsAt = System.currentTimeMillis() + (FuryConfig.DURATION_SECONDS * 1000L);
        // The first periodic standings broadcast therefore comes a full interval after the start.
        this.lastScoreUpdate = System.currentTimeMillis();

        for (String line : FuryConfig.START_MESSAGE) {
            broadcast(line.replace("%duration%", TimeUtil.formatLongIntoDetailedString(FuryConfig.DURATION_SECONDS)));
        }
        return true;
    }

    @Override
    public boolean stop() {
        if (!this.active) {
            return false;
        }
        // A manual stop clears the run without picking a winner or running rewards.
        reset();
        broadcast(FuryConfig.STOPPED_MESSAGE);
        return true;
    }

    /**
     * Shared by stop() and finish(). Zones themselves are kept; only their controllers and the run
     * state are cleared.
     */
    private void reset() {
        this.active = false;
        this.endsAt = 0;
        this.scores.clear();
        this.announced.clear();
        this.zones.values().forEach(zone -> zone.setController(null));
    }

    @Override
    public Collection<FuryZone> getZones() {
        return new ArrayList<>(this.zones.values());
    }

    @Override
    public Optional<FuryZone> addZone(String name, Location center) {
        // Names are unique regardless of case. A duplicate returns empty and changes nothing.
        if (this.zones.containsKey(name.toLowerCase())) {
            return Optional.empty();
        }
        // The radius is at least 1. For example, with CAP_RADIUS 3 and a centre at 100,64,200, the
        // box spans x 97..103, y 62..68 and z 197..203. The height always runs from 2 below to 4
        // above the centre.
        int radius = Math.max(1, FuryConfig.CAP_RADIUS);
        CuboidWrapper area = new CuboidWrapper(
            center.getWorld(),
            center.getBlockX() - radius,
            center.getBlockY() - 2,
            center.getBlockZ() - radius,
            center.getBlockX() + radius,
            center.getBlockY() + 4,
            center.getBlockZ() + radius
        );

        FuryZone zone = new FuryZone(name, area);
        this.zones.put(name.toLowerCase(), zone);
        // Persisted at once, under the same lower-cased key that removeZone() deletes.
        save(zone);
        return Optional.of(zone);
    }

    @Override
    public boolean removeZone(String name) {
        FuryZone removed = this.zones.remove(name.toLowerCase());
        if (removed == null) {
            return false;
        }
        this.recordStore.remove(name.toLowerCase());
        return true;
    }

    @Override
    public Map<UUID, Integer> getScores() {
        // Orders teams by score, highest first, into a LinkedHashMap so iteration order is rank
        // order. Teams with equal scores keep the order the score map yields them in.
        return this.scores.entrySet().stream()
            .sorted((first, second) -> Integer.compare(second.getValue(), first.getValue()))
            .collect(Collectors.toMap(
                Map.Entry::getKey,
                Map.Entry::getValue,
                (first, second) -> first,
                LinkedHashMap::new
            ));
    }

    @Override
    public void setScore(UUID teamId, int score) {
        // Negative scores are stored as 0. This works whether or not a run is active.
        this.scores.put(teamId, Math.max(0, score));
    }

    @Override
    public long getRemainingSeconds() {
        // Integer division truncates, so 1999 ms left reads as 1. Once past the end time, the
        // negative value becomes 0.
        return this.active ? Math.max(0, (this.endsAt - System.currentTimeMillis()) / 1000) : 0;
    }

    /** One tick — zone possession, score awards, announcements, end. */
    public void tick() {
        if (!this.active) {
            return;
        }
        // Without a bound team handler the whole tick is skipped, including the end check, so the
        // run stays active until one is bound.
        Optional<ITeamHandler> teamHandler = this.instance.getDamascusAPI().maybe(ITeamHandler.class);
        if (!teamHandler.isPresent()) {
            return;
        }
        ITeamCacheHandler teamCache = teamHandler.get().getTeamCacheHandler();
        // When the staff-mode or vanish handler is not bound, that filter is simply not applied.
        Optional<IStaffModeHandler> staffMode = this.instance.getDamascusAPI().maybe(IStaffModeHandler.class);
        Optional<IVanishHandler> vanish = this.instance.getDamascusAPI().maybe(IVanishHandler.class);

        // Zones are processed before the time check, so the final tick still awards points.
        for (FuryZone zone : this.zones.values()) {
            tickZone(zone, teamCache, staffMode, vanish);
        }

        long remaining = getRemainingSeconds();
        // finish() ends the run, and returning here skips announcements and standings for that
        // tick.
        if (remaining <= 0) {
            finish(teamCache);
            return;
        }

        // Countdown announcements
        announceRemaining(remaining);

        // Periodic score broadcast
        long updateInterval = FuryConfig.SCORE_UPDATE_INTERVAL_SECONDS * 1000L;
        // An interval of 0 or less turns off the periodic standings.
        if (updateInterval > 0 && (System.currentTimeMillis() - this.lastScoreUpdate) >= updateInterval) {
            this.lastScoreUpdate = System.currentTimeMillis();
            broadcastStandings(teamCache);
        }
    }

    private void tickZone(FuryZone zone, ITeamCacheHandler teamCache, Optional<IStaffModeHandler> staffMode, Optional<IVanishHandler> vanish) {
        // Holds team IDs, so several members of one team count as a single presence.
        Set<UUID> present = new HashSet<>();
        for (Player player : this.instance.getServer().getOnlinePlayers()) {
            UUID uniqueId = player.getUniqueId();
            // Dead players and players in another world or outside the box are ignored. The world
            // is compared before contains() is called.
            if (player.isDead()
                || !player.getWorld().equals(zone.getArea().getWorld())
                || !zone.getArea().contains(player.getLocation())) {
                continue;
            }
            if (staffMode.isPresent() && staffMode.get().isInStaffMode(uniqueId)) continue;
            if (vanish.isPresent() && vanish.get().isVanished(uniqueId)) continue;
            // Players without a team never affect control.
            teamCache.getTeamByMember(uniqueId).ifPresent(team -> present.add(team.getTeamId()));
        }

        UUID previous = zone.getController();
        // Exactly one team present takes or keeps the zone; zero or several teams start from null.
        UUID next = present.size() == 1 ? present.iterator().next() : null;

        if (present.size() > 1) {
            // Contested — keep the current controller if still present
            next = previous != null && present.contains(previous) ? previous : null;
        }

        // Empty zone — the current controller keeps it.
        if (next == null && previous != null && present.isEmpty()) {
            // An empty zone stays held, so control changes only when another team stands alone or
            // the zone is contested without its controller.
            next = previous;
        }

        // A change of controller is broadcast, and the capture sound plays to every online player.
        if (next != null && !next.equals(previous)) {
            zone.setController(next);
            String name = teamCache.getFromCache(next).map(TeamWrapper::getTeamName).orElse("?");
            broadcast(FuryConfig.CAP_ZONE_CAPTURED_MESSAGE
                .replace("%faction%", name)
                .replace("%zone%", zone.getName()));
            this.instance.getServer().getOnlinePlayers().forEach(player -> XSeriesUtil.playSound(player, FuryConfig.CAPTURE_SOUND));
        } else if (next == null && previous != null) {
            // Reached only when the zone is contested and the previous controller is absent.
            zone.setController(null);
            String name = teamCache.getFromCache(previous).map(TeamWrapper::getTeamName).orElse("?");
            broadcast(FuryConfig.CAP_ZONE_LOST_MESSAGE
                .replace("%faction%", name)
                .replace("%zone%", zone.getName()));
        }

        if (zone.getController() != null) {
            // The controller earns points on every tick, including while the zone is empty. For
            // example, holding two zones earns twice POINTS_PER_TICK_PER_ZONE per tick.
            this.scores.merge(zone.getController(), FuryConfig.POINTS_PER_TICK_PER_ZONE, Integer::sum);
        }
    }

    private void announceRemaining(long remaining) {
        for (String value : FuryConfig.ANNOUNCE_REMAINING_SECONDS) {
            long seconds;
            try {
                // Entries that are not whole numbers are skipped.
                seconds = Long.parseLong(value.trim());
            } catch (NumberFormatException exception) {
                continue;
            }
            // Fires for the first listed threshold at or above the time left that has not been
            // announced yet. For example, with 60,30,10 and 45 seconds left, 60 fires and shows
            // 45. At 44 nothing fires, and at 30 the 30 threshold fires. The message shows the
            // actual time left, not the threshold.
            if (remaining > seconds || !this.announced.add(seconds)) {
                continue;
            }
            broadcast(FuryConfig.ANNOUNCE_REMAINING_MESSAGE
                .replace("%time%", TimeUtil.formatLongIntoDetailedString(remaining)));
            // At most one announcement per tick. A run started below several thresholds announces
            // them on successive ticks.
            return;
        }
    }

    private void broadcastStandings(ITeamCacheHandler teamCache) {
        Map<UUID, Integer> sorted = getScores();
        // No header is sent when no team has a score.
        if (sorted.isEmpty()) {
            return;
        }
        broadcast(FuryConfig.SCORE_UPDATE_HEADER);
        int rank = 1;
        for (Map.Entry<UUID, Integer> entry : sorted.entrySet()) {
            // Caps the lines at SCORE_UPDATE_TOP. With 0 or less, only the header is sent.
            if (rank > FuryConfig.SCORE_UPDATE_TOP) {
                break;
            }
            String name = teamCache.getFromCache(entry.getKey()).map(TeamWrapper::getTeamName).orElse("?");
            broadcast(FuryConfig.SCORE_UPDATE_MESSAGE
                .replace("%rank%", Integer.toString(rank++))
                .replace("%faction%", name)
                .replace("%score%", Integer.toString(entry.getValue())));
        }
    }

    private void finish(ITeamCacheHandler teamCache) {
        // Read before reset(), which clears the scores.
        Map<UUID, Integer> sorted = getScores();
        Optional<Map.Entry<UUID, Integer>> top = sorted.entrySet().stream().findFirst();
        // A winner needs a positive top score and a team found in the cache; otherwise the
        // no-winner message is sent.
        Optional<TeamWrapper> winner = top.isPresent() && top.get().getValue() > 0
            ? teamCache.getFromCache(top.get().getKey())
            : Optional.empty();
        int winnerScore = top.isPresent() ? top.get().getValue() : 0;

        // The run is cleared before any message or reward, so ticks after this point return at
        // once.
        reset();

        if (!winner.isPresent()) {
            broadcast(FuryConfig.END_NO_WINNER_MESSAGE);
            return;
        }

        for (String line : FuryConfig.END_MESSAGE) {
            broadcast(line
                .replace("%winner_faction%", winner.get().getTeamName())
                .replace("%score%", Integer.toString(winnerScore)));
        }

        // Execute the reward commands for each online member of the winning team (console)
        for (Player member : winner.get().getAllOnlinePlayers()) {
            // Each command runs once per online member of the winning team, from the console.
            // Offline members receive nothing.
            for (String command : FuryConfig.REWARD_COMMANDS) {
                this.instance.getServer().dispatchCommand(
                    this.instance.getServer().getConsoleSender(),
                    command.replace("%player%", member.getName()).replace("%team%", winner.get().getTeamName())
                );
            }
        }
    }

    private void broadcast(String message) {
        this.instance.getServer().broadcastMessage(CC.chat(message));
    }

    private void save(FuryZone zone) {
        // The lower-cased name is the key, and the record keeps the original-case name plus the
        // encoded area that load() decodes.
        this.recordStore.save(
            zone.getName().toLowerCase(),
            DataRecord.create()
                .setString("name", zone.getName())
                .setString("area", CuboidCodec.encode(zone.getArea()))
        );
    }

    @Override
    public void load() {
        for (DataRecord record : this.recordStore.loadAll()) {
            String name = record.getString("name", null);
            CuboidWrapper area = CuboidCodec.decode(record.getString("area", ""));
            // Records without a name, or whose area decodes to null, are skipped.
            if (name != null && area != null) {
                this.zones.put(name.toLowerCase(), new FuryZone(name, area));
            }
        }
        LogUtility.info(this.logger, "{} loaded {} zones.", LOG_PREFIX, this.zones.size());
        // Created only after the zones are in place.
        this.runnable = new FuryRunnable(this.instance, this);
    }

    @Override
    public void unload() {
        if (this.runnable != null) {
            this.runnable.cancel();
            this.runnable = null;
        }
        // Zones are written back before clearing. active, endsAt and the announced set are not
        // touched here.
        this.zones.values().forEach(this::save);
        this.zones.clear();
        this.scores.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IFuryHandler.class, this);
    }

    @Override
    public String getId() {
        return "FuryHandler";
    }
}
