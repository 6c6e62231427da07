/*
 * Tracks each player's playtime by adding the seconds stored in a RecordStore to the time elapsed
 * since an in-memory session start. A join starts a session. A flush adds the whole seconds
 * elapsed to the stored "seconds" value and moves the start forward. A quit flushes once more and
 * then drops the session. load seeds sessions for players already online and starts a
 * PlaytimeSaveTask, while unload cancels that task, flushes every session and clears them all.
 */
package cc.elrolio.damascus.bukkit.general.playtime.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.playtime.handler.IPlaytimeHandler;
import cc.elrolio.damascus.api.playtime.repository.IPlaytimeRepository;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.playtime.runnable.PlaytimeSaveTask;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

/**
 * {@link IPlaytimeHandler} implementation backed by a {@link RecordStore}.
 */
@RequiredArgsConstructor
public class PlaytimeHandler implements IPlaytimeHandler {

    private final DamascusPlugin instance;
    private final RecordStore<UUID> recordStore;

    /**
     * In-memory map of uuid → session-start epoch millis.
     */
    private final Map<UUID, Long> sessions = new ConcurrentHashMap<>();

    /**
     * Periodic save task created by load; it is null before load and again after unload.
     */
    private PlaytimeSaveTask task;

    /**
     * Creates a handler whose record store wraps the given repository.
     */
    public PlaytimeHandler(DamascusPlugin instance, IPlaytimeRepository repository) {
        // Wraps the repository in a RecordStore that logs through the plugin's logger.
        this(instance, new RecordStore<>(repository, instance.getLogger()));
    }

    // ── IPlaytimeHandler ──────────────────────────────────────────────────────

    @Override
    public long getPlaytimeSeconds(UUID uuid) {
        // Stored seconds, or 0 when there is no record or the record has no "seconds" value.
        long saved = this.recordStore.get(uuid)
                .map(r -> r.getLong("seconds", 0L))
                .orElse(0L);

        Long start = this.sessions.get(uuid);
        // A player without a running session gets only the stored total.
        if (start == null) return saved;

        // Adds the whole seconds of the running session that are not yet saved. For example, a
        // stored 100 with a session started 2500 ms ago gives 102.
        return saved + ((System.currentTimeMillis() - start) / 1000L);
    }

    @Override
    public void startSession(Player player) {
        // A second start for the same UUID overwrites the earlier start, and any unflushed time
        // from it is lost.
        this.sessions.put(player.getUniqueId(), System.currentTimeMillis());
    }

    @Override
    public void endSession(UUID uuid) {
        // Flushing must come before removal, because flush finds nothing once the session is gone
        // and the time since the last save would be lost.
        this.flush(uuid);
        this.sessions.remove(uuid);
    }

    /**
     * Persists elapsed session time to the record store without removing the session.
     */
    private void flush(UUID uuid) {
        Long start = this.sessions.get(uuid);
        if (start == null) return;

        long now = System.currentTimeMillis();
        // Integer division drops the partial second. Math.max keeps a clock moving backwards from
        // subtracting from the stored total.
        long delta = Math.max(0L, (now - start) / 1000L);

        long saved = this.recordStore.get(uuid)
                .map(r -> r.getLong("seconds", 0L))
                .orElse(0L);

        // Saves stored plus elapsed seconds: for example, 100 stored with 2500 ms elapsed saves
        // 102. The start then moves to now minus the leftover 500 ms, so that partial second is
        // counted on the next flush.
        this.recordStore.save(uuid, DataRecord.create().setLong("seconds", saved + delta));

        // Advance the session start so the next flush only captures future time.
        this.sessions.put(uuid, now - ((now - start) % 1000L));
    }

    @Override
    public void saveAll() {
        // Flushes every session while keeping each one open, so running totals are saved without
        // ending sessions.
        this.sessions.keySet().forEach(this::flush);
    }

    @Override
    public void load() {
        // Seed sessions for any players already online.
        this.instance.getServer().getOnlinePlayers().forEach(this::startSession);
        // Creates the periodic save task and hands it this handler; unload cancels it.
        this.task = new PlaytimeSaveTask(this.instance, this);
    }

    @Override
    public void unload() {
        // The null check lets unload run when load never ran, and makes a repeated unload skip the
        // cancel.
        if (this.task != null) {
            this.task.cancel();
            this.task = null;
        }
        // Flushing before the clear stores the time played since the last save.
        this.saveAll();
        this.sessions.clear();
    }

    @Override
    public void registerBindings(DamascusAPI api) {
        api.bind(IPlaytimeHandler.class, this);
    }

    @Override
    public String getId() {
        return "PlaytimeHandler";
    }
}
