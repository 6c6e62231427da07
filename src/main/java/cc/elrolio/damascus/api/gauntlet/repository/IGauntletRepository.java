package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

/**
 * Stores Gauntlet data keyed by string ids.
 */
public interface IGauntletRepository extends IDatabaseRepository<String> {



}
