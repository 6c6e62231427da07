/*
 * Binds the UUID-keyed Mongo repository base to the collection the given MongoHandler returns for
 * the name tokens; the class adds no storage logic of its own.
 */
package cc.elrolio.damascus.api.tokens.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

/**
 * MongoTokensRepository.
 *
 * Stores per-player token balances keyed by player UUID.
 */
public class MongoTokensRepository extends AbstractMongoRepository<UUID> implements ITokensRepository {

    public MongoTokensRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("tokens"));
    }

    /**
     * Closing only forwards to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }

}
