/*
 * Booster storage backed by the MongoDB collection named boosters, taken from the shared handler.
 * All reads, writes and closing come from the abstract Mongo repository.
 */
package cc.elrolio.damascus.api.booster.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoBoosterRepository
        extends AbstractMongoRepository<String>
        implements IBoosterRepository {

    public MongoBoosterRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("boosters"));
    }

    /**
     * Only passes the call on to the parent, so what close releases is whatever the base class
     * releases.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
