/*
 * Mongo-backed vote party store: it passes the "vote_party" collection from the given MongoHandler
 * to the generic Mongo repository, which does the storage work.
 */
package cc.elrolio.damascus.api.voteparty.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoVotePartyRepository extends AbstractMongoRepository<String>
        implements IVotePartyRepository
{

    public MongoVotePartyRepository(MongoHandler mongoHandler)
    {
        super(
                mongoHandler.getCollection("vote_party")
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
