/*
 * Outpost storage contract: a database repository keyed by string ids.
 */
package cc.elrolio.damascus.api.outpost.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IOutpostRepository extends IDatabaseRepository<String> {

}
