/*
 * Marks the storage for DTC records, keyed by String identifiers.
 */
package cc.elrolio.damascus.api.dtc.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IDTCRepository extends IDatabaseRepository<String> {
}
