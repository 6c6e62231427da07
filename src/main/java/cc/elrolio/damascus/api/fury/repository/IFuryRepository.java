package cc.elrolio.damascus.api.fury.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

/**
 * Stores fury zones keyed by their name.
 */
public interface IFuryRepository extends IDatabaseRepository<String> {



}
