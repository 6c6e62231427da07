/*
 * Binds the String-keyed Mongo repository base to the collection the given MongoHandler returns
 * for the name treasure_chests, adding no storage logic of its own.
 */
package cc.elrolio.damascus.api.treasurechest.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

/**
 * MongoTreasureChestRepository.
 *
 * Stores the placed treasure chests.
 */
public class MongoTreasureChestRepository extends AbstractMongoRepository<String> implements ITreasureChestRepository {

    public MongoTreasureChestRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("treasure_chests"));
    }

    /**
     * Closing only forwards to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }

}
