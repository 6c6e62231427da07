/*
 * Stores daily login records in the MongoDB collection named daily_login, which it gets from the
 * given MongoHandler. All reading, writing and closing behaviour comes from the generic Mongo
 * repository base.
 */
package cc.elrolio.damascus.api.dailylogin.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoDailyLoginRepository extends AbstractMongoRepository<UUID> implements IDailyLoginRepository {

    public MongoDailyLoginRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("daily_login"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
