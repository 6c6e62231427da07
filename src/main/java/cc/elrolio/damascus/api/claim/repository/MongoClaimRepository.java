/*
 * MongoDB repository mapping UUID keys to ClaimListWrapper values, backed by the "claims"
 * collection taken from the given MongoHandler. Its close simply delegates to the superclass.
 */
package cc.elrolio.damascus.api.claim.repository;

import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.impl.AbstractMongoMapRepository;

import java.util.UUID;

public class MongoClaimRepository extends AbstractMongoMapRepository<UUID, ClaimListWrapper> {

    public MongoClaimRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("claims"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
