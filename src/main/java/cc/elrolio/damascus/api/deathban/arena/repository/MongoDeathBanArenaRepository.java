/*
 * Backs the arena repository with the MongoDB collection deathban_arena, taken from the shared
 * MongoHandler. Closing only runs the base class's close.
 */
package cc.elrolio.damascus.api.deathban.arena.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoDeathBanArenaRepository extends AbstractMongoRepository<UUID> implements IDeathBanArenaRepository {

    public MongoDeathBanArenaRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("deathban_arena"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
