/*
 * Marks the storage for duel snapshot records, keyed by UUID.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IDuelSnapshotRepository extends IDatabaseRepository<UUID> {
}
