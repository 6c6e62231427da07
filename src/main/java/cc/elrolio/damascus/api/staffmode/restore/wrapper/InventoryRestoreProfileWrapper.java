/*
 * Wraps an immutable protobuf profile with a serializer and exposes its snapshots as wrappers.
 * Every mutator copies the profile through toBuilder, edits the copy, and returns a new wrapper
 * with changed set to true, leaving the receiver and its profile untouched, so callers must keep
 * the returned wrapper. The single exception is removeOldestSnapshot on an empty profile, which
 * returns the receiver with its changed flag unchanged.
 */
package cc.elrolio.damascus.api.staffmode.restore.wrapper;

import cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreProfile;
import cc.elrolio.damascus.api.staffmode.restore.InventoryRestoreSnapshot;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@RequiredArgsConstructor
public class InventoryRestoreProfileWrapper {

    private final InventoryRestoreProfile inventoryRestoreProfile;
    private final ItemStackArraySerializer itemStackArraySerializer;

    /**
     * Set to true on every wrapper produced by a mutator; a wrapper made directly through the
     * constructor starts at false.
     */
    @Setter
    @Accessors(chain = true)
    private boolean changed;

    /**
     * Any text UUID.fromString rejects yields null rather than an exception, so callers must
     * handle a null id.
     */
    public UUID getUniqueId() {
        try {
            return UUID.fromString(inventoryRestoreProfile.getUniqueId());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * Builds fresh wrappers on each call, newest first: takenAt values 100, 300, 200 come back as
     * 300, 200, 100; ties keep their stored order because the sort is stable.
     */
    public Collection<InventoryRestoreSnapshotWrapper> getRestoreSnapshots() {
        return inventoryRestoreProfile.getRestoreSnapshotsList().stream()
                .map(inventoryRestoreSnapshot -> new InventoryRestoreSnapshotWrapper(inventoryRestoreSnapshot, itemStackArraySerializer))
                .sorted(Comparator.comparingLong(InventoryRestoreSnapshotWrapper::getTakenAt).reversed())
                .collect(Collectors.toList());
    }

    /**
     * Appends at the end of the list with no duplicate-id check and no size limit;
     * getTotalSnapshots and removeOldestSnapshot can be used to cap growth.
     */
    public InventoryRestoreProfileWrapper addRestoreSnapshot(InventoryRestoreSnapshotWrapper inventoryRestoreSnapshotWrapper) {
        InventoryRestoreProfile.Builder builder = inventoryRestoreProfile.toBuilder();
        builder.addRestoreSnapshots(inventoryRestoreSnapshotWrapper.getInventoryRestoreSnapshot());

        return wrapValue(builder);
    }

    /**
     * uniqueId must be non-null; matching is exact string equality with its toString form, every
     * snapshot with that id is dropped, and a new changed wrapper is returned even when nothing
     * matched.
     */
    public InventoryRestoreProfileWrapper removeRestoreSnapshot(UUID uniqueId) {
        InventoryRestoreProfile.Builder builder = inventoryRestoreProfile.toBuilder();
        String stringIdValue = uniqueId.toString();

        Collection<InventoryRestoreSnapshot> snapshots = builder.getRestoreSnapshotsList().stream()
                .filter(inventoryRestoreSnapshot -> !inventoryRestoreSnapshot.getUniqueId().equals(stringIdValue))
                .collect(Collectors.toList());

        builder.clearRestoreSnapshots().addAllRestoreSnapshots(snapshots);
        return wrapValue(builder);
    }

    public InventoryRestoreProfileWrapper removeOldestSnapshot() {
        // Copied into an ArrayList because the list returned by the protobuf message cannot be
        // modified.
        List<InventoryRestoreSnapshot> snapshots = new ArrayList<>(inventoryRestoreProfile.getRestoreSnapshotsList());

        if (snapshots.isEmpty()) {
            return this;
        }

        // Collections.min keeps the first of equal minima: for takenAt 200, 100, 100 it picks the
        // first 100, and the result is 200, 100.
        InventoryRestoreSnapshot oldestSnapshot = Collections.min(snapshots, Comparator.comparingLong(InventoryRestoreSnapshot::getTakenAt));
        snapshots.remove(oldestSnapshot);

        InventoryRestoreProfile.Builder builder = inventoryRestoreProfile.toBuilder();
        builder.clearRestoreSnapshots().addAllRestoreSnapshots(snapshots);

        return wrapValue(builder);
    }

    /**
     * Replaces all snapshots with the given ones in the collection's iteration order.
     */
    public InventoryRestoreProfileWrapper setRestoreSnapshots(Collection<InventoryRestoreSnapshotWrapper> inventoryRestoreSnapshots) {
        InventoryRestoreProfile.Builder builder = inventoryRestoreProfile.toBuilder();
        builder.clearRestoreSnapshots().addAllRestoreSnapshots(inventoryRestoreSnapshots.stream()
                .map(InventoryRestoreSnapshotWrapper::getInventoryRestoreSnapshot)
                .collect(Collectors.toList()));

        return wrapValue(builder);
    }

    public int getTotalSnapshots() {
        return inventoryRestoreProfile.getRestoreSnapshotsCount();
    }

    private InventoryRestoreProfileWrapper wrapValue(InventoryRestoreProfile.Builder builder) {
        return new InventoryRestoreProfileWrapper(builder.build(), itemStackArraySerializer).setChanged(true);
    }
}
