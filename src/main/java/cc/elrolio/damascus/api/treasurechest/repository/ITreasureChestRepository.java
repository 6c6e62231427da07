package cc.elrolio.damascus.api.treasurechest.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

/**
 * TreasureChestRepository interface.
 */
public interface ITreasureChestRepository extends IDatabaseRepository<String> {
}
