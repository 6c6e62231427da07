/*
 * Stores playtime records, keyed by player UUID, in the MongoDB collection named playtime, which
 * the caller's MongoHandler supplies to the shared Mongo repository base that does the reading and
 * writing.
 */
package cc.elrolio.damascus.api.playtime.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoPlaytimeRepository extends AbstractMongoRepository<UUID> implements IPlaytimeRepository {

    public MongoPlaytimeRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("playtime"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
