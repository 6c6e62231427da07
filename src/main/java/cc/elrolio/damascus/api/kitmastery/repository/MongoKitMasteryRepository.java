/*
 * UUID-keyed Mongo repository for kit mastery that takes the collection named "kit_mastery" from
 * the given MongoHandler; storage logic comes from AbstractMongoRepository, and close delegates to
 * it.
 */
package cc.elrolio.damascus.api.kitmastery.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoKitMasteryRepository extends AbstractMongoRepository<UUID> implements IKitMasteryRepository {

    public MongoKitMasteryRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("kit_mastery"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
