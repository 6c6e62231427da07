package cc.elrolio.damascus.api.fury.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoFuryRepository extends AbstractMongoRepository<String> implements IFuryRepository {

    /**
     * Creates a new repository with given mongoDB.
     *
     * @param mongoHandler handler containing the mongoDB.
     */
    public MongoFuryRepository(MongoHandler mongoHandler) {
        // Documents live in the "fury_zones" collection, the same name the SQL stores use as their
        // table.
        super(mongoHandler.getCollection("fury_zones"));
    }

    /**
     * Closing is left to the base repository.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
