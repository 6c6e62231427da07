/*
 * Marks the vote party store, keyed by String, for any database backend.
 */
package cc.elrolio.damascus.api.voteparty.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IVotePartyRepository extends IDatabaseRepository<String>
{

}
