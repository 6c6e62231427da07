/*
 * Marks database repositories for mines data as keyed by String.
 */
package cc.elrolio.damascus.api.mines.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IMinesRepository extends IDatabaseRepository<String> {
}
