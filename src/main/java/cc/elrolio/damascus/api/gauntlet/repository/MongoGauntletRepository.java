package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoGauntletRepository extends AbstractMongoRepository<String> implements IGauntletRepository {

    /**
     * Creates a new repository with given mongoDB.
     *
     * @param mongoHandler handler containing the mongoDB.
     */
    public MongoGauntletRepository(MongoHandler mongoHandler) {
        // Documents live in the "gauntlet" collection, matching the SQL table name.
        super(mongoHandler.getCollection("gauntlet"));
    }

    /**
     * Closing is left to the base repository.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
