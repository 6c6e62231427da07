package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

/**
 * Used to record Gauntlet player snapshots.
 */
public interface IGauntletSnapshotRepository extends IDatabaseRepository<UUID> {

}
