/*
 * Binds a MongoDB collection of BSON documents to the Mongo repository base for custom timers;
 * construction and closing both defer entirely to that base class.
 */
package cc.elrolio.damascus.api.timer.custom.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

public class MongoCustomTimerRepository extends AbstractMongoRepository<String> {

    public MongoCustomTimerRepository(MongoCollection<Document> collection) {
        super(collection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
