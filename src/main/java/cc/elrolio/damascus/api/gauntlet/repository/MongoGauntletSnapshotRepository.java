package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoGauntletSnapshotRepository extends AbstractMongoRepository<UUID> implements IGauntletSnapshotRepository {

    /**
     * Creates a new repository with given mongoDB.
     *
     * @param mongoHandler handler containing the mongoDB.
     */
    public MongoGauntletSnapshotRepository(MongoHandler mongoHandler) {
        // Snapshots are keyed by player UUID in their own "gauntlet_snapshots" collection, apart
        // from the gauntlet data.
        super(mongoHandler.getCollection("gauntlet_snapshots"));
    }

    /**
     * Closing is left to the base repository.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
