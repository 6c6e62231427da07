/*
 * Keeps the set of mini KOTHs, each with a schedule interval in minutes and a last start time, and
 * mirrors every change to a record store. It also starts a KOTH through the bound KOTH event
 * handler. The two maps use case-insensitive keys, so ids that differ only in letter case refer to
 * the same entry. Each change saves one record at once, while unload writes every entry in one
 * batch. The schedule runnable is created only at the end of load, and unload cancels it before
 * the final save.
 */
package cc.elrolio.damascus.bukkit.general.event.koth.minikoth.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.minikoth.handler.IMiniKothHandler;
import cc.elrolio.damascus.api.event.minikoth.repository.IMiniKothRepository;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.runnable.MiniKothScheduleRunnable;
import cc.elrolio.damascus.bukkit.general.event.koth.util.KothStartUtil;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class MiniKothHandler implements IMiniKothHandler {

    public static final String LOG_PREFIX = "[MiniKothHandler]";

    /**
     * Holds the interval in minutes for each KOTH id. Being a key in this map is what makes an id
     * a mini KOTH, and setScheduleInterval keeps the values at zero or above.
     */
    private final Map<String, Integer> intervals = new ConcurrentSkipListMap<>(String.CASE_INSENSITIVE_ORDER);

    private final DamascusPlugin instance;

    /**
     * Persistence for the records built by save and unload and read back by load, keyed by KOTH
     * id.
     */
    private final RecordStore<String> recordStore;
    private final Logger logger;

    /**
     * Map of KOTH names to the last time they were started.
     */
    @Getter
    private final Map<String, Long> lastStarted = new ConcurrentSkipListMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Created by load and cleared by unload, so it stays null until load has run.
     */
    private MiniKothScheduleRunnable runnable;

    public MiniKothHandler(DamascusPlugin instance, IMiniKothRepository repository, Logger logger) {
        // Wraps the repository in a record store and hands off to the Lombok constructor over the
        // three final fields.
        this(instance, new RecordStore<String>(repository, logger), logger);
    }

    @Override
    public boolean isMiniKoth(String kothId) {
        return intervals.containsKey(kothId);
    }

    @Override
    public Collection<String> getMiniKoths() {
        // Returns a copy, so callers can iterate or change it without touching the live map.
        // Entries come in case-insensitive sorted order.
        return new ArrayList<>(intervals.keySet());
    }

    @Override
    public void registerMiniKoth(String kothId) {
        // putIfAbsent keeps an interval that is already set, so registering again does not reset
        // it. The record is still saved either way.
        intervals.putIfAbsent(kothId, 0);
        save(kothId);
    }

    @Override
    public void unregisterMiniKoth(String kothId) {
        intervals.remove(kothId);
        lastStarted.remove(kothId);
        // Clears the id from both maps and from the store, so a later load does not bring it back.
        recordStore.remove(kothId);
    }

    @Override
    public int getScheduleInterval(String kothId) {
        return intervals.getOrDefault(kothId, 0);
    }

    @Override
    public void setScheduleInterval(String kothId, int minutes) {
        // Negative input is clamped, so -5 becomes 0. Resetting the start time to now makes the
        // next interval count from this call rather than from an older start.
        intervals.put(kothId, Math.max(0, minutes));
        lastStarted.put(kothId, System.currentTimeMillis()); // treat 'now' as the start time for interval calculations
        save(kothId);
    }

    @Override
    public boolean start(String kothId) {
        Optional<IKothEventHandler> optional = instance.getDamascusAPI().maybe(IKothEventHandler.class);

        // Returns false with no message when no KOTH event handler is bound or activation is
        // refused. Only on success is the start time recorded and the start broadcast.
        if (optional.isPresent() && KothStartUtil.activate(optional.get(), kothId)) {
            lastStarted.put(kothId, System.currentTimeMillis());

            // %seconds% is filled from the configured capture time.
            instance.getServer().broadcastMessage(CC.chat(MiniKothConfig.ANNOUNCE_START_MESSAGE
                    .replace("%name%", kothId)
                    .replace("%seconds%", Integer.toString(MiniKothConfig.CAP_TIME_SECONDS))));
            return true;
        }

        return false;
    }

    private void save(String kothId) {
        // A KOTH that was never started is stored with last_started 0.
        recordStore.save(kothId, DataRecord.create()
                .setString("koth_id", kothId)
                .setInt("interval", intervals.getOrDefault(kothId, 0))
                .setLong("last_started", lastStarted.getOrDefault(kothId, 0L)));
    }

    @Override
    public void load() {
        for (DataRecord record : recordStore.loadAll()) {
            String kothId = record.getString("koth_id", null);
            // Records without a koth_id are skipped rather than put under a null key.
            if (kothId == null) continue;
            intervals.put(kothId, record.getInt("interval", 0));
            lastStarted.put(kothId, record.getLong("last_started", 0L));
        }

        LogUtility.info(logger, "{} loaded {} mini KOTHs.", LOG_PREFIX, this.intervals.size());

        // Built only after both maps are filled from the store.
        runnable = new MiniKothScheduleRunnable(instance, this);
    }

    @Override
    public void unload() {
        if (runnable != null) {
            // Cancelled and dropped first, so the next load builds a fresh one.
            runnable.cancel();
            runnable = null;
        }

        Map<String, DataRecord> records = new HashMap<>();
        // Uses the same record layout as save, gathered for every known id and written in a single
        // saveAll call.
        intervals.forEach((kothId, interval) -> records.put(kothId, DataRecord.create()
                .setString("koth_id", kothId)
                .setInt("interval", interval)
                .setLong("last_started", lastStarted.getOrDefault(kothId, 0L))));
        recordStore.saveAll(records);
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IMiniKothHandler.class, this);
    }

    @Override
    public String getId() {
        return "MiniKothHandler";
    }
}
