/*
 * Binds the String-keyed Mongo repository base to the collection the given MongoHandler returns
 * for the name totems, adding no storage logic of its own.
 */
package cc.elrolio.damascus.api.totem.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

/**
 * MongoTotemRepository.
 *
 * Stores the placed totems.
 */
public class MongoTotemRepository extends AbstractMongoRepository<String> implements ITotemRepository {

    public MongoTotemRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("totems"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
