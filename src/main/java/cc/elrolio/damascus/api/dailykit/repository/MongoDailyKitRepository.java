/*
 * Stores daily kit records in the MongoDB collection named daily_kits, which it gets from the
 * given MongoHandler. All reading, writing and closing behaviour comes from the generic Mongo
 * repository base.
 */
package cc.elrolio.damascus.api.dailykit.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoDailyKitRepository extends AbstractMongoRepository<UUID> implements IDailyKitRepository {

    public MongoDailyKitRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("daily_kits"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
