/*
 * Binds the generic Mongo repository to the "economys" collection taken from the given handler,
 * keyed by UUID; close only defers to the superclass.
 */
package cc.elrolio.damascus.api.economy.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoEconomyRepository extends AbstractMongoRepository<UUID> {

    public MongoEconomyRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("economys"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
