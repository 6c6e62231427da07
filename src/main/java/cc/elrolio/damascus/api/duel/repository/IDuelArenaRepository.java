/*
 * Marks the storage for duel arena records, keyed by String identifiers.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IDuelArenaRepository extends IDatabaseRepository<String> {
}
