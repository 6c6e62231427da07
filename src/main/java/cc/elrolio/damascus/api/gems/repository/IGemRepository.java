/*
 * Marker type for a database repository of gem data keyed by UUID.
 */
package cc.elrolio.damascus.api.gems.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IGemRepository extends IDatabaseRepository<UUID> {
}
