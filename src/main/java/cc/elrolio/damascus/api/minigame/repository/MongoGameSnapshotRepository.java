/*
 * Mongo-backed snapshot repository keyed by UUID, which uses the "minigame_snapshots" collection
 * from the given handler. Close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

import javax.annotation.Nonnull;

public class MongoGameSnapshotRepository extends AbstractMongoRepository<UUID> implements IGameSnapshotRepository {
    public MongoGameSnapshotRepository(final @Nonnull MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("minigame_snapshots"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
