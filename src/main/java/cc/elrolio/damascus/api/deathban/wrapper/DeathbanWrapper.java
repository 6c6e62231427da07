/*
 * Wraps a Deathban record holding an id, a rank, a duration and a map from banned player id
 * strings to expiry times in epoch milliseconds. Every setter copies the record through its
 * builder and returns a new wrapper marked changed, leaving this one untouched, so callers must
 * keep the returned wrapper. Map reads turn the string keys into UUIDs, and writes turn them back.
 */
package cc.elrolio.damascus.api.deathban.wrapper;

import cc.elrolio.damascus.api.deathban.Deathban;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@RequiredArgsConstructor @Accessors(chain = true)
public class DeathbanWrapper {
    @Getter private final Deathban deathban;

    @Getter @Setter private boolean changed;

    public String getId() {
        return this.deathban.getDeathBanId();
    }

    public String getRank() {
        return this.deathban.getDeathBanRank();
    }

    public long getDuration() {
        return this.deathban.getDeathBanDuration();
    }

    /**
     * Builds a fresh HashMap on each call, so edits to it never reach the record. A key that is
     * not a valid UUID string makes UUID.fromString throw.
     */
    public Map<UUID, Long> getDeathbannedMap() {
        final Map<UUID, Long> uniqueIdLongMap = new HashMap<>();
        this.deathban.getDeathBannedPlayersMap().forEach((string, aLong) -> uniqueIdLongMap.put(UUID.fromString(string), aLong));
        return uniqueIdLongMap;
    }

    public DeathbanWrapper setRank(String rankName) {
        Deathban.Builder builder = this.deathban.toBuilder();
        builder.setDeathBanRank(rankName);
        return wrapValue(builder);
    }

    public DeathbanWrapper setDuration(long durationMillis) {
        Deathban.Builder builder = this.deathban.toBuilder();
        builder.setDeathBanDuration(durationMillis);
        return wrapValue(builder);
    }

    /**
     * Replaces the whole banned-player map rather than merging: clearing first drops every entry
     * absent from the argument.
     */
    public DeathbanWrapper setDeathbannedPlayers(Map<UUID, Long> deathbannedMap) {
        final Map<String, Long> stringLongMap = new HashMap<>();
        deathbannedMap.forEach((uniqueId, expires) -> stringLongMap.put(uniqueId.toString(), expires));

        Deathban.Builder builder = this.deathban.toBuilder();

        builder
            .clearDeathBannedPlayers()
            .putAllDeathBannedPlayers(stringLongMap);

        return wrapValue(builder);
    }

    /**
     * Works on a copy of the map. Adding a player already present overwrites that player's expiry
     * instead of creating a second entry.
     */
    public DeathbanWrapper addDeathbannedPlayer(UUID uniqueId, long expires) {
        final Map<UUID, Long> currentDeathbans = getDeathbannedMap();

        currentDeathbans.put(uniqueId, expires);

        return setDeathbannedPlayers(currentDeathbans);
    }

    /**
     * Removing a UUID that has no entry still returns a new wrapper marked changed.
     */
    public DeathbanWrapper removeDeathbannedPlayer(UUID uniqueId) {
        final Map<UUID, Long> currentDeathbans = getDeathbannedMap();

        currentDeathbans.remove(uniqueId);

        return setDeathbannedPlayers(currentDeathbans);
    }

    /**
     * True only while the stored expiry is later than now. A player with no entry defaults to 0
     * and so counts as not banned.
     */
    public boolean isPlayerDeathBanned(UUID uniqueId) {
        return this.deathban.getDeathBannedPlayersOrDefault(uniqueId.toString(), 0L) > System.currentTimeMillis();
    }

    /**
     * Returns -1 for a player with no entry, otherwise expiry minus now, which turns negative once
     * the ban has lapsed. For example, an expiry of 10,000 at time 7,000 gives 3,000.
     */
    public long getRemaining(UUID uniqueId) {
        String deathBannedKey = uniqueId.toString();
        if (!this.deathban.containsDeathBannedPlayers(deathBannedKey)) {
            return -1;
        }

        return this.deathban.getDeathBannedPlayersOrThrow(deathBannedKey) - System.currentTimeMillis();
    }

    /**
     * Shared by every setter: it builds the record and marks the new wrapper changed.
     */
    private DeathbanWrapper wrapValue(Deathban.Builder builder) {
        return new DeathbanWrapper(builder.build()).setChanged(true);
    }

}
