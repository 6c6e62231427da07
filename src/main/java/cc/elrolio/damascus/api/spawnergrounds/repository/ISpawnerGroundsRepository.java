/*
 * Ties spawner-grounds storage to the String-typed IDatabaseRepository contract and adds no
 * methods.
 */
package cc.elrolio.damascus.api.spawnergrounds.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

public interface ISpawnerGroundsRepository extends IDatabaseRepository<String> {

}
