/*
 * String-keyed Mongo repository for kits, built on a MongoCollection of BSON Documents supplied by
 * the caller; storage behaviour comes from AbstractMongoRepository, and close only delegates to
 * it.
 */
package cc.elrolio.damascus.api.kit.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

public class MongoKitRepository extends AbstractMongoRepository<String> {

    public MongoKitRepository(MongoCollection<Document> mongoCollection) {
        super(mongoCollection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
