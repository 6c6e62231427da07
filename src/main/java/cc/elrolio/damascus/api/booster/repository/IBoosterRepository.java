/*
 * Booster storage contract: a database repository over String that adds no methods of its own.
 */
package cc.elrolio.damascus.api.booster.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface IBoosterRepository extends IDatabaseRepository<String> {
}
