/*
 * Ties spawner-tracker storage to the String-typed IDatabaseRepository contract and adds no
 * methods.
 */
package cc.elrolio.damascus.api.spawnertracker.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface ISpawnerTrackerRepository extends IDatabaseRepository<String> {

}
