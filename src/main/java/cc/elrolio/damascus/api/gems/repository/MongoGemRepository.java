/*
 * Mongo gem repository that keeps UUID-keyed entries in the "gems" collection taken from the given
 * handler. Its storage behaviour is inherited from the abstract base.
 */
package cc.elrolio.damascus.api.gems.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoGemRepository
        extends AbstractMongoRepository<UUID>
        implements IGemRepository {

    public MongoGemRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("gems"));
    }

    /**
     * Closing is passed straight to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
