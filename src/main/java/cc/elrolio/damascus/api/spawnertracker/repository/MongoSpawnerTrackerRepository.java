/*
 * Mongo-backed spawner-tracker storage that binds the shared String repository logic to the
 * "spawner_tracker" collection; all behaviour comes from AbstractMongoRepository.
 */
package cc.elrolio.damascus.api.spawnertracker.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoSpawnerTrackerRepository extends AbstractMongoRepository<String> implements ISpawnerTrackerRepository {

  public MongoSpawnerTrackerRepository(MongoHandler mongoHandler) {
    // The MySQL and SQLite versions use the same "spawner_tracker" name, which keeps the backends
    // aligned.
    super(mongoHandler.getCollection("spawner_tracker"));
  }

  @Override
  public void close() throws Exception {
    super.close();
  }
}
