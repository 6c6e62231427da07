/*
 * Persists mini KOTH ids as strings in the mini_koths MongoDB collection taken from the given
 * handler, and closing defers entirely to the base Mongo repository.
 */
package cc.elrolio.damascus.api.event.minikoth.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

/**
 * MongoDB-backed mini KOTH repository.
 */
public class MongoMiniKothRepository extends AbstractMongoRepository<String> implements IMiniKothRepository {

    public MongoMiniKothRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("mini_koths"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
