/*
 * Mongo-backed arena repository keyed by String, which uses the "minigame_arenas" collection from
 * the given handler. Close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import javax.annotation.Nonnull;

public class MongoGameArenaRepository extends AbstractMongoRepository<String> implements IGameArenaRepository {
    public MongoGameArenaRepository(final @Nonnull MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("minigame_arenas"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
