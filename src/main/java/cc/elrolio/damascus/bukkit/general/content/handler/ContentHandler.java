/*
 * Keeps an in-memory map of content creators keyed by player UUID and mirrors it to a RecordStore
 * of DataRecords. load fills the map from every stored record, and set and save write a record for
 * one creator. remove drops both the map entry and its stored record, and unload saves every entry
 * before clearing the map. Tags and type display names are read from ContentConfig.TYPES lines of
 * the form key|name|tag, matched on the key without regard to case. registerBindings exposes this
 * instance through DamascusAPI as IContentHandler.
 */
package cc.elrolio.damascus.bukkit.general.content.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.content.handler.IContentHandler;
import cc.elrolio.damascus.api.content.repository.IContentRepository;
import cc.elrolio.damascus.api.content.wrapper.ContentCreatorWrapper;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.bukkit.config.ContentConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ContentHandler implements IContentHandler {

    public static final String LOG_PREFIX = "[ContentHandler]";

    private final RecordStore<UUID> recordStore;
    private final Logger logger;

    /**
     * A concurrent map lets lookups and updates from different threads go ahead without outside
     * locking, and getCreators copies its values so callers iterate a snapshot.
     */
    private final Map<UUID, ContentCreatorWrapper> creators = new ConcurrentHashMap<>();

    /**
     * Wraps the repository in a UUID-keyed RecordStore that shares the same logger, then delegates
     * to the Lombok-generated (RecordStore, Logger) constructor.
     */
    public ContentHandler(IContentRepository repository, Logger logger) {
        this(new RecordStore<UUID>(repository, logger), logger);
    }

    @Override
    public Optional<ContentCreatorWrapper> findCreator(UUID uniqueId) {
        return Optional.ofNullable(this.creators.get(uniqueId));
    }

    @Override
    public Collection<ContentCreatorWrapper> getCreators() {
        return new ArrayList<>(this.creators.values());
    }

    @Override
    public String getTag(UUID uniqueId) {
        final ContentCreatorWrapper creator = this.creators.get(uniqueId);

        // An unknown player gets an empty tag, not the default creator tag.
        if (creator == null) return "";

        for (String line : ContentConfig.TYPES) {
            // The limit of 3 keeps any further pipes inside the tag, so "youtube|YouTube|&c[YT]|x"
            // gives the key "youtube", the name "YouTube" and the tag "&c[YT]|x".
            final String[] split = line.split("\\|", 3);

            // Lines with fewer than three parts are skipped, and when no line matches the
            // creator's type the configured CREATOR_TAG is used.
            if (split.length == 3 && split[0].equalsIgnoreCase(creator.getType())) {
                return CC.chat(split[2]);
            }
        }

        return CC.chat(ContentConfig.CREATOR_TAG);
    }

    @Override
    public boolean isValidType(String type) {
        // Only the key part is compared, so a line with no pipe still counts and its whole text
        // acts as the key.
        return ContentConfig.TYPES.stream()
                .anyMatch(line -> line.split("\\|", 3)[0].equalsIgnoreCase(type));
    }

    @Override
    public String getTypeName(String type) {
        for (String line : ContentConfig.TYPES) {
            final String[] split = line.split("\\|", 3);

            // Only a key and a name are needed here, and an unmatched type is returned unchanged,
            // without colour translation.
            if (split.length >= 2 && split[0].equalsIgnoreCase(type)) {
                return CC.chat(split[1]);
            }
        }

        return type;
    }

    @Override
    public void set(UUID uniqueId, String name, String type) {
        // A new wrapper is created only for an unseen UUID, so an existing creator keeps its kill
        // and event counters and its live flag.
        final ContentCreatorWrapper creator = this.creators.computeIfAbsent(uniqueId, ContentCreatorWrapper::new);

        creator.setName(name);
        creator.setType(type.toLowerCase());
        creator.setAssignedAt(System.currentTimeMillis());

        save(creator);
    }

    @Override
    public boolean remove(UUID uniqueId) {
        // When the UUID is not in the map, the store is left untouched and false is returned.
        if (this.creators.remove(uniqueId) == null) return false;

        this.recordStore.remove(uniqueId);

        return true;
    }

    @Override
    public void setLive(ContentCreatorWrapper creator, boolean live) {
        // The live flag is held only in memory and is not one of the fields that save writes.
        creator.setLive(live);
    }

    @Override
    public void save(ContentCreatorWrapper creator) {
        // The record is keyed by the player UUID, and a null name is stored as an empty string.
        this.recordStore.save(creator.getPlayerUuid(), DataRecord.create()
                .setUuid("player", creator.getPlayerUuid())
                .setString("name", creator.getName() == null ? "" : creator.getName())
                .setString("type", creator.getType())
                .setLong("assigned_at", creator.getAssignedAt())
                .setInt("live_kills", creator.getLiveKills())
                .setInt("live_events", creator.getLiveEvents()));
    }

    @Override
    public void load() {
        for (DataRecord record : this.recordStore.loadAll()) {
            final UUID uniqueId = record.getUuid("player");

            // Records without a readable player UUID are skipped.
            if (uniqueId == null) continue;

            final ContentCreatorWrapper creator = new ContentCreatorWrapper(uniqueId);

            creator.setName(record.getString("name", ""));
            // Missing fields fall back to empty or zero values, and the live flag keeps the
            // wrapper's default.
            creator.setType(record.getString("type", ""));
            creator.setAssignedAt(record.getLong("assigned_at", 0L));
            creator.setLiveKills(record.getInt("live_kills", 0));
            creator.setLiveEvents(record.getInt("live_events", 0));

            this.creators.put(uniqueId, creator);
        }

        LogUtility.info(this.logger, "{} loaded {} content creators.", LOG_PREFIX, this.creators.size());
    }

    @Override
    public void unload() {
        // Every creator is saved before the map is cleared, so counters changed since the last
        // save are written out.
        this.creators.values().forEach(this::save);

        this.creators.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IContentHandler.class, this);
    }

    @Override
    public String getId() {
        return "ContentHandler";
    }
}
