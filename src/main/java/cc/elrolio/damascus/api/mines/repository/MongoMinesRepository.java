/*
 * Mongo-backed mines repository keyed by String, which takes the collection named "mines" from the
 * given handler. Close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.mines.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import javax.annotation.Nonnull;

public class MongoMinesRepository extends AbstractMongoRepository<String> implements IMinesRepository {
    public MongoMinesRepository(final @Nonnull MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("mines"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
