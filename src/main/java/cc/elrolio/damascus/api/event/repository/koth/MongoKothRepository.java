package cc.elrolio.damascus.api.event.repository.koth;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

/**
 * MongoKothRepository handles providing Damascus
 * with a possible to configure MongoDB backed persistence
 * repository for KOTHs.
 *
 */
public class MongoKothRepository extends AbstractMongoRepository<String> {

    /**
     * The collection is supplied by the caller, so this class does not fix which collection KOTH
     * data lives in.
     */
    public MongoKothRepository(MongoCollection<Document> collection) {
        super(collection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
