/*
 * Marks the treasure cove store, keyed by String, for any database backend.
 */
package cc.elrolio.damascus.api.treasurecove.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface ITreasureCoveRepository extends IDatabaseRepository<String>
{

}
