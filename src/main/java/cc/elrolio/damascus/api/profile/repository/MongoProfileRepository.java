/*
 * Profile repository keyed by player UUID, backed by the MongoDB collection named profiles that it
 * fetches from the given handler; close only delegates to the base repository.
 */
package cc.elrolio.damascus.api.profile.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoProfileRepository extends AbstractMongoRepository<UUID> {

    public MongoProfileRepository(MongoHandler handler) {
        super(handler.getCollection("profiles"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
