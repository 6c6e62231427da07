/*
 * Mongo-backed spawner-grounds storage that binds the shared String repository logic to the
 * "spawner_grounds" collection; all behaviour comes from AbstractMongoRepository.
 */
package cc.elrolio.damascus.api.spawnergrounds.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoSpawnerGroundsRepository extends AbstractMongoRepository<String> implements ISpawnerGroundsRepository {

  public MongoSpawnerGroundsRepository(MongoHandler mongoHandler) {
    // The MySQL and SQLite versions use the same "spawner_grounds" name, which keeps the three
    // backends aligned.
    super(mongoHandler.getCollection("spawner_grounds"));
  }

  @Override
  public void close() throws Exception {
    super.close();
  }
}
