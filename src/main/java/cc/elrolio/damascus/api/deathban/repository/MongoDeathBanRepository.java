/*
 * Backs death-ban storage with a MongoDB collection keyed by string id. Unlike the arena variant,
 * the caller supplies the collection itself, and close only defers to the base class.
 */
package cc.elrolio.damascus.api.deathban.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

public class MongoDeathBanRepository extends AbstractMongoRepository<String> {

    public MongoDeathBanRepository(MongoCollection<Document> mongoCollection) {
        super(mongoCollection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
