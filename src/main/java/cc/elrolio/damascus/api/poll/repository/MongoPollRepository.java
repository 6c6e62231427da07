/*
 * Stores poll records, keyed by String, in the MongoDB collection named polls, which the caller's
 * MongoHandler supplies to the shared Mongo repository base.
 */
package cc.elrolio.damascus.api.poll.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoPollRepository extends AbstractMongoRepository<String> implements IPollRepository {

    public MongoPollRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("polls"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
