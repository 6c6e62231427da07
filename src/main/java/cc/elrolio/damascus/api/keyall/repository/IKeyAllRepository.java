/*
 * Marker type for a database repository of key-all data keyed by String.
 */
package cc.elrolio.damascus.api.keyall.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IKeyAllRepository extends IDatabaseRepository<String> {
}
