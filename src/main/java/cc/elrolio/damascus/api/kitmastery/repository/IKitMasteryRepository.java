/*
 * Adds no methods; groups the UUID-keyed kit mastery repositories under one type.
 */
package cc.elrolio.damascus.api.kitmastery.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

import java.util.UUID;

public interface IKitMasteryRepository extends IDatabaseRepository<UUID> {
}
