package cc.elrolio.damascus.api.event.repository.citadel;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

/**
 * MongoCitadelRepository handles providing Damascus
 * with a possible to configure MongoDB backed persistence
 * repository for Citadels.
 *
 */
public class MongoCitadelRepository extends AbstractMongoRepository<String> {

    /**
     * Unlike the mini KOTH repository, the collection is chosen by the caller, so its name is not
     * fixed here.
     */
    public MongoCitadelRepository(MongoCollection<Document> collection) {
        super(collection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
