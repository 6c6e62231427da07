/*
 * Mongo key-all repository that keeps String-keyed entries in the "key_alls" collection taken from
 * the handler. Its storage behaviour is inherited from the abstract base.
 */
package cc.elrolio.damascus.api.keyall.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoKeyAllRepository
        extends AbstractMongoRepository<String>
        implements IKeyAllRepository {

    public MongoKeyAllRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("key_alls"));
    }

    /**
     * Closing is passed straight to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
