/*
 * Mongo-backed treasure cove store: it passes the "treasure_cove" collection from the given
 * MongoHandler to the generic Mongo repository, which does the storage work.
 */
package cc.elrolio.damascus.api.treasurecove.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoTreasureCoveRepository extends AbstractMongoRepository<String>
        implements ITreasureCoveRepository
{

    public MongoTreasureCoveRepository(MongoHandler mongoHandler)
    {
        super(
                mongoHandler.getCollection("treasure_cove")
        );
    }

    /**
     * Closing only delegates to the superclass.
     */
    @Override
    public void close() throws Exception
    {
        super.close();
    }

}
