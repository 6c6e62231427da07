/*
 * Manages destroy-the-core events: named cores are kept in memory under their lowercase names and
 * persisted through a record store, and at most one match runs at a time between an attacker and a
 * defender team. Hits lower a core's health, defenders raise it on a per-player cooldown, and tick
 * drives the countdown announcements, expiry and idle regeneration. Finishing or expiring a match
 * resets the core through deactivate and broadcasts configured lines; only a finish rewards the
 * attacker's online members. load fills the map and creates the runnable; unload cancels it, saves
 * every core and empties the map.
 */
package cc.elrolio.damascus.bukkit.hcf.dtc.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.dtc.handler.IDTCHandler;
import cc.elrolio.damascus.api.dtc.repository.IDTCRepository;
import cc.elrolio.damascus.api.dtc.wrapper.DTCWrapper;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.hcf.dtc.runnable.DTCRunnable;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XBlock;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.location.LocationCodec;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Lombok generates the constructor for the three final fields without initializers (instance,
 * recordStore, logger); the collections below are initialized inline and excluded.
 */
@RequiredArgsConstructor
public class DTCHandler implements IDTCHandler {

    public static final String LOG_PREFIX = "[DTCHandler]";

    private final DamascusPlugin instance;
    private final RecordStore<String> recordStore;
    private final Logger logger;

    /**
     * Keyed by lowercase name; insertion order makes findDTC and getActive return the earliest
     * created or loaded match first.
     */
    private final Map<String, DTCWrapper> dtcs = new LinkedHashMap<>();
    /**
     * Epoch millis of each player's last accepted repair, shared across all cores and matches.
     */
    private final Map<UUID, Long> lastRepair = new HashMap<>();
    /**
     * Countdown thresholds, in seconds, already broadcast in the current match; start and
     * deactivate clear it so each threshold fires once per match.
     */
    private final Set<Long> announced = new HashSet<>();

    /**
     * Null before load and after unload.
     */
    private DTCRunnable runnable;

    public DTCHandler(DamascusPlugin instance, IDTCRepository repository, Logger logger) {
        this(instance, new RecordStore<>(repository, logger), logger);
    }

    @Override
    public Collection<DTCWrapper> getDTCs() {
        // Returns a copy, so callers cannot change the map through the result.
        return new ArrayList<>(this.dtcs.values());
    }

    @Override
    public Optional<DTCWrapper> findDTC(String name) {
        // Case-insensitive scan over the values, which matches the lowercase keys used by create
        // and load.
        return this.dtcs.values().stream()
                .filter(dtc -> dtc.getName().equalsIgnoreCase(name))
                .findFirst();
    }

    @Override
    public Optional<DTCWrapper> findByCore(Location location) {
        // Compares world and block coordinates only, so any location inside the core block
        // matches.
        return this.dtcs.values().stream()
                .filter(dtc -> dtc.getCoreLocation().getWorld().equals(location.getWorld())
                        && dtc.getCoreLocation().getBlockX() == location.getBlockX()
                        && dtc.getCoreLocation().getBlockY() == location.getBlockY()
                        && dtc.getCoreLocation().getBlockZ() == location.getBlockZ())
                .findFirst();
    }

    @Override
    public Optional<DTCWrapper> getActive() {
        return this.dtcs.values().stream().filter(DTCWrapper::isActive).findFirst();
    }

    @Override
    public Optional<DTCWrapper> create(String name, Location core) {
        // Names clash case-insensitively: "Alpha" is refused when "alpha" exists.
        if (this.findDTC(name).isPresent()) {
            return Optional.empty();
        }

        // Stores the block-aligned location so findByCore compares whole block coordinates.
        DTCWrapper dtc = new DTCWrapper(name, core.getBlock().getLocation());
        dtc.setHealth(DTCConfig.CORE_HEALTH);
        // Places the configured core block, passing obsidian as the fallback material.
        XBlock.setType(core.getBlock(), XSeriesUtil.material(DTCConfig.CORE_MATERIAL, XMaterial.OBSIDIAN));
        this.dtcs.put(name.toLowerCase(), dtc);
        this.save(dtc);
        return Optional.of(dtc);
    }

    @Override
    public boolean delete(String name) {
        Optional<DTCWrapper> dtc = this.findDTC(name);
        if (!dtc.isPresent()) {
            return false;
        }

        // The stored name's lowercase form is both the map key and the record key, so both
        // removals hit the same entry.
        this.dtcs.remove(dtc.get().getName().toLowerCase());
        this.recordStore.remove(dtc.get().getName().toLowerCase());
        return true;
    }

    @Override
    public StartResult start(String name, TeamWrapper attacker, TeamWrapper defender) {
        Optional<DTCWrapper> optional = this.findDTC(name);
        if (!optional.isPresent()) {
            return StartResult.UNKNOWN;
        }

        // Only one match may run at once; this is checked before the team comparison.
        if (this.getActive().isPresent()) {
            return StartResult.ALREADY_ACTIVE;
        }

        if (attacker.getTeamId().equals(defender.getTeamId())) {
            return StartResult.SAME_TEAM;
        }

        DTCWrapper dtc = optional.get();
        long now = System.currentTimeMillis();
        dtc.setActive(true);
        dtc.setAttackerTeam(attacker.getTeamId());
        dtc.setDefenderTeam(defender.getTeamId());
        dtc.setHealth(DTCConfig.CORE_HEALTH);
        dtc.setStartedAt(now);
        // The 1000L keeps the product in long arithmetic; for example 600 seconds gives endsAt =
        // now + 600000.
        dtc.setEndsAt(now + (DTCConfig.DURATION_SECONDS * 1000L));
        // Setting both timestamps to now makes regeneration wait a full idle period from the
        // start.
        dtc.setLastHitAt(now);
        dtc.setLastRegenAt(now);
        this.announced.clear();

        // Re-places the core block at match start.
        XBlock.setType(dtc.getCoreLocation().getBlock(), XSeriesUtil.material(DTCConfig.CORE_MATERIAL, XMaterial.OBSIDIAN));
        for (String line : DTCConfig.START_MESSAGE) {
            broadcast(format(line, dtc, attacker.getTeamName(), defender.getTeamName()));
        }
        return StartResult.STARTED;
    }

    @Override
    public boolean stop() {
        Optional<DTCWrapper> active = this.getActive();
        if (!active.isPresent()) {
            return false;
        }

        this.deactivate(active.get());
        broadcast(DTCConfig.STOPPED_MESSAGE.replace("%dtc%", active.get().getName()));
        return true;
    }

    @Override
    public void hit(DTCWrapper dtc, Player player) {
        // Each call removes one health point; reaching zero or below finishes the match instead of
        // announcing.
        dtc.setHealth(dtc.getHealth() - 1);
        dtc.setLastHitAt(System.currentTimeMillis());
        XSeriesUtil.playSound(player, DTCConfig.HIT_SOUND);

        if (dtc.getHealth() <= 0) {
            this.finish(dtc, player);
            return;
        }

        // Math.max avoids a modulo by zero when the interval is configured as zero or negative;
        // with interval 5 and health 20, announcements fire at 15, 10 and 5.
        int interval = Math.max(1, DTCConfig.HEALTH_ANNOUNCE_INTERVAL);
        if (dtc.getHealth() % interval == 0) {
            broadcast(DTCConfig.HEALTH_BREAKING_MESSAGE
                    .replace("%dtc%", dtc.getName())
                    .replace("%health%", Integer.toString(dtc.getHealth())));
        }
    }

    @Override
    public void repair(DTCWrapper dtc, Player player) {
        long now = System.currentTimeMillis();
        Long last = this.lastRepair.get(player.getUniqueId());
        // Repairs are off when the amount is below 1; with a 3000 ms cooldown, a second attempt
        // 2000 ms after the last accepted one is ignored and does not reset the timer.
        if (DTCConfig.DEFENDER_REPAIR_AMOUNT < 1 || (last != null
                && (now - last) < DTCConfig.DEFENDER_REPAIR_COOLDOWN_MILLIS)) {
            return;
        }
        this.lastRepair.put(player.getUniqueId(), now);
        // Clamped to full health: 48 + 5 with a maximum of 50 gives 50.
        dtc.setHealth(Math.min(DTCConfig.CORE_HEALTH, dtc.getHealth() + DTCConfig.DEFENDER_REPAIR_AMOUNT));
    }

    public void tick() {
        Optional<DTCWrapper> optional = this.getActive();
        if (!optional.isPresent()) {
            return;
        }

        DTCWrapper dtc = optional.get();
        long now = System.currentTimeMillis();
        // Integer division truncates, so 1500 ms left gives 1 and continues, while 999 ms gives 0
        // and expires.
        long remaining = (dtc.getEndsAt() - now) / 1000L;
        if (remaining <= 0L) {
            this.expire(dtc);
            return;
        }

        // Thresholds are checked in configured order and at most one is broadcast per tick;
        // entries that fail to parse are skipped. With "60,30,10" and 58 seconds left, 60 is
        // announced; on later ticks 60 is already in the set, and 30 fires once 30 or fewer
        // remain.
        for (String value : DTCConfig.ANNOUNCE_REMAINING_SECONDS) {
            try {
                long seconds = Long.parseLong(value.trim());
                if (remaining <= seconds && this.announced.add(seconds)) {
                    broadcast(DTCConfig.ANNOUNCE_REMAINING_MESSAGE
                            .replace("%dtc%", dtc.getName())
                            .replace("%time%", TimeUtil.formatLongIntoDetailedString(remaining)));
                    break;
                }
            } catch (NumberFormatException ignored) {
            }
        }

        // Regeneration needs health below maximum, no hit for the idle period and a full interval
        // since the last regen; each pass adds one point.
        long idle = DTCConfig.REGEN_IDLE_SECONDS * 1000L;
        long interval = DTCConfig.REGEN_INTERVAL_SECONDS * 1000L;
        if (dtc.getHealth() < DTCConfig.CORE_HEALTH && (now - dtc.getLastHitAt()) >= idle
                && (now - dtc.getLastRegenAt()) >= interval) {
            dtc.setHealth(dtc.getHealth() + 1);
            dtc.setLastRegenAt(now);
            // Uses the same announce interval and zero guard as hit.
            if (dtc.getHealth() % Math.max(1, DTCConfig.HEALTH_ANNOUNCE_INTERVAL) == 0) {
                broadcast(DTCConfig.HEALTH_REGENERATING_MESSAGE
                        .replace("%dtc%", dtc.getName())
                        .replace("%health%", Integer.toString(dtc.getHealth())));
            }
        }
    }

    private void finish(DTCWrapper dtc, Player breaker) {
        // A missing team handler or an uncached team leaves the name as "?".
        Optional<ITeamHandler> teamHandler = this.instance.getDamascusAPI().maybe(ITeamHandler.class);
        TeamWrapper attacker = teamHandler
                .flatMap(handler -> handler.getTeamCacheHandler().getFromCache(dtc.getAttackerTeam()))
                .orElse(null);
        TeamWrapper defender = teamHandler
                .flatMap(handler -> handler.getTeamCacheHandler().getFromCache(dtc.getDefenderTeam()))
                .orElse(null);
        String attackerName = attacker == null ? "?" : attacker.getTeamName();
        String defenderName = defender == null ? "?" : defender.getTeamName();

        // Names are resolved before this call because deactivate clears the attacker and defender
        // ids.
        this.deactivate(dtc);
        for (String line : DTCConfig.CORE_DESTROYED_MESSAGE) {
            broadcast(format(line, dtc, attackerName, defenderName));
        }

        // Without a resolved attacker team there is nobody to reward.
        if (attacker == null) {
            return;
        }

        // Every win command runs once per online attacker member with %player% and %team% filled
        // in; a crate key command follows only when a key id is configured.
        for (Player member : attacker.getAllOnlinePlayers()) {
            for (String command : DTCConfig.WIN_COMMANDS) {
                dispatch(command, member.getName(), attackerName);
            }
            if (!DTCConfig.REWARD_KEY_ID.isEmpty()) {
                dispatch("crate givekey %player% " + DTCConfig.REWARD_KEY_ID + " " + DTCConfig.REWARD_KEY_AMOUNT,
                        member.getName(), attackerName);
            }
        }
    }

    /**
     * Same name lookup as finish, but expiry grants no rewards.
     */
    private void expire(DTCWrapper dtc) {
        Optional<ITeamHandler> teamHandler = this.instance.getDamascusAPI().maybe(ITeamHandler.class);
        String attackerName = teamHandler
                .flatMap(handler -> handler.getTeamCacheHandler().getFromCache(dtc.getAttackerTeam()))
                .map(TeamWrapper::getTeamName)
                .orElse("?");
        String defenderName = teamHandler
                .flatMap(handler -> handler.getTeamCacheHandler().getFromCache(dtc.getDefenderTeam()))
                .map(TeamWrapper::getTeamName)
                .orElse("?");
        this.deactivate(dtc);
        for (String line : DTCConfig.TIME_EXPIRED_MESSAGE) {
            broadcast(format(line, dtc, attackerName, defenderName));
        }
    }

    /**
     * Resets the match fields but leaves startedAt, endsAt and the core block as they are.
     */
    private void deactivate(DTCWrapper dtc) {
        dtc.setActive(false);
        dtc.setAttackerTeam(null);
        dtc.setDefenderTeam(null);
        dtc.setHealth(DTCConfig.CORE_HEALTH);
        this.announced.clear();
    }

    /**
     * Runs as the console sender, so configured commands are not limited by player permissions.
     */
    private void dispatch(String command, String player, String team) {
        this.instance.getServer().dispatchCommand(this.instance.getServer().getConsoleSender(),
                command.replace("%player%", player).replace("%team%", team));
    }

    /**
     * Fills the core name and both team placeholders used by the multi-line messages.
     */
    private String format(String line, DTCWrapper dtc, String attacker, String defender) {
        return line
                .replace("%dtc%", dtc.getName())
                .replace("%attacker_faction%", attacker)
                .replace("%defender_faction%", defender);
    }

    private void broadcast(String message) {
        this.instance.getServer().broadcastMessage(CC.chat(message));
    }

    /**
     * Only the name and encoded core location are stored; health and match state are not.
     */
    private void save(DTCWrapper dtc) {
        this.recordStore.save(dtc.getName().toLowerCase(), DataRecord.create()
                .setString("name", dtc.getName())
                .setString("core", LocationCodec.encode(dtc.getCoreLocation())));
    }

    @Override
    public void load() {
        for (DataRecord record : this.recordStore.loadAll()) {
            // Records without a name, or whose core does not decode, are skipped.
            String name = record.getString("name", null);
            Location core = LocationCodec.decode(record.getString("core", ""));
            if (name == null || core == null) {
                continue;
            }

            DTCWrapper dtc = new DTCWrapper(name, core);
            dtc.setHealth(DTCConfig.CORE_HEALTH);
            // A later record with the same lowercase name replaces an earlier one.
            this.dtcs.put(name.toLowerCase(), dtc);
        }

        LogUtility.info(this.logger, "{} loaded {} DTCs.", LOG_PREFIX, this.dtcs.size());
        // Created only after all cores are in the map.
        this.runnable = new DTCRunnable(this.instance, this);
    }

    @Override
    public void unload() {
        if (this.runnable != null) {
            this.runnable.cancel();
            this.runnable = null;
        }
        // Saving before clearing persists cores created since load; any running match is not
        // stored.
        this.dtcs.values().forEach(this::save);
        this.dtcs.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Exposes this handler to the API under its interface type.
        damascusAPI.bind(IDTCHandler.class, this);
    }

    @Override
    public String getId() {
        return "DTCHandler";
    }
}
