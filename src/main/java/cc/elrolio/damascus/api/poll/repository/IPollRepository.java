/*
 * Marks database repositories for poll data, keyed by String.
 */
package cc.elrolio.damascus.api.poll.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IPollRepository extends IDatabaseRepository<String> {
}
