/*
 * Keeps per-player boolean settings in memory, keyed by player UUID and then by SettingType, and
 * persists them through a RecordStore. Each player is stored as one record, with the UUID under
 * "unique_id" and a map of setting names to 1 or 0 under "states". Reads fall back to the type's
 * default when the player or the type has no entry, so only values that were explicitly set or
 * loaded are kept. load() fills the cache from every stored record, load(uuid) restores a single
 * player, saveAndUnload writes one player and drops them, and unload saves everyone and clears the
 * cache.
 */
package cc.elrolio.damascus.bukkit.general.settings.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.settings.SettingType;
import cc.elrolio.damascus.api.settings.handler.IPlayerSettingsHandler;
import cc.elrolio.damascus.api.settings.repository.IPlayerSettingsRepository;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class PlayerSettingsHandler implements IPlayerSettingsHandler {

    public static final String LOG_PREFIX = "[PlayerSettingsHandler]";

    private final RecordStore<UUID> recordStore;
    private final Logger logger;
    /**
     * Inner maps are also ConcurrentHashMap, created on first write or on load.
     */
    private final Map<UUID, Map<SettingType, Boolean>> states = new ConcurrentHashMap<>();

    /**
     * Wraps the repository in a RecordStore that shares this logger.
     */
    public PlayerSettingsHandler(IPlayerSettingsRepository playerSettingsRepository, Logger logger) {
        this(new RecordStore<>(playerSettingsRepository, logger), logger);
    }

    @Override
    public boolean isEnabled(final UUID uniqueId, final SettingType type) {
        Map<SettingType, Boolean> playerStates = this.states.get(uniqueId);
        if (playerStates == null) {
            return type.isDefaultEnabled();
        }

        Boolean state = playerStates.get(type);
        // A missing entry means the default, so a player with no entry follows any later change to
        // the type's default.
        return state == null ? type.isDefaultEnabled() : state;
    }

    @Override
    public void setEnabled(final UUID uniqueId, final SettingType type, final boolean enabled) {
        // computeIfAbsent creates the player's map on first write, so setting works without a
        // prior load.
        this.states.computeIfAbsent(uniqueId, key -> new ConcurrentHashMap<>()).put(type, enabled);
    }

    @Override
    public boolean toggle(final UUID uniqueId, final SettingType type) {
        // Starts from the effective value, default included: with a default of true and no entry,
        // toggle stores false and returns false.
        boolean updated = !this.isEnabled(uniqueId, type);
        this.setEnabled(uniqueId, type, updated);
        return updated;
    }

    @Override
    public void saveAndUnload(final UUID uniqueId) {
        // The player is removed before the save, and a player with no map writes nothing.
        Map<SettingType, Boolean> playerStates = this.states.remove(uniqueId);
        if (playerStates == null) {
            return;
        }

        this.recordStore.save(uniqueId, this.toRecord(uniqueId, playerStates));
    }

    @Override
    public void load() {
        for (DataRecord record : this.recordStore.loadAll()) {
            // Records without a UUID are skipped.
            UUID uniqueId = record.getUuid("unique_id");
            if (uniqueId == null) {
                continue;
            }

            Map<SettingType, Boolean> playerStates = new ConcurrentHashMap<>();
            record.getIntMap("states").forEach((name, value) -> {
                try {
                    // Only 1 reads as enabled; 0, 2 or any other value reads as disabled.
                    playerStates.put(SettingType.valueOf(name), value == 1);
                } catch (IllegalArgumentException ignored) {
                    // unknown setting names are skipped
                }
            });

            // Replaces any map already cached for this player.
            this.states.put(uniqueId, playerStates);
        }

        LogUtility.info(this.logger, "{} loaded settings for {} players.", LOG_PREFIX, this.states.size());
    }

    @Override
    public void load(final UUID uniqueId) {
        // Settings dropped on an earlier quit come back from the store; players with none stored
        // keep the defaults.
        this.recordStore.get(uniqueId).ifPresent(record -> {
            Map<SettingType, Boolean> playerStates = new ConcurrentHashMap<>();
            record.getIntMap("states").forEach((name, value) -> {
                try {
                    playerStates.put(SettingType.valueOf(name), value == 1);
                } catch (IllegalArgumentException ignored) {
                    // unknown setting names are skipped
                }
            });
            // putIfAbsent keeps a map already in memory, for example one created by setEnabled
            // before this load, so cached values win over stored ones.
            this.states.putIfAbsent(uniqueId, playerStates);
        });
    }

    @Override
    public void unload() {
        Map<UUID, DataRecord> records = new HashMap<>();

        // Builds every record first, then saves them all in one call before clearing the cache.
        this.states.forEach((uniqueId, playerStates) -> records.put(uniqueId, this.toRecord(uniqueId, playerStates)));

        this.recordStore.saveAll(records);
        this.states.clear();
    }

    private DataRecord toRecord(UUID uniqueId, Map<SettingType, Boolean> playerStates) {
        Map<String, Integer> serialized = new HashMap<>();
        // Writes true as 1 and false as 0, which is the form that load reads back.
        playerStates.forEach((type, enabled) -> serialized.put(type.name(), enabled ? 1 : 0));

        return DataRecord.create()
                .setUuid("unique_id", uniqueId)
                .setIntMap("states", serialized);
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        damascusAPI.bind(IPlayerSettingsHandler.class, this);
    }

    @Override
    public String getId() {
        return "PlayerSettingsHandler";
    }
}
