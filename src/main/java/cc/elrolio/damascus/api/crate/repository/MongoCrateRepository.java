/*
 * Crate storage over a MongoDB collection of documents with String ids. All behaviour comes from
 * the abstract base, and close only delegates to it.
 */
package cc.elrolio.damascus.api.crate.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

public class MongoCrateRepository extends AbstractMongoRepository<String> {

    public MongoCrateRepository(MongoCollection<Document> collection) {
        super(collection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
