/*
 * Wraps a MongoDB collection of BSON documents in the Mongo repository base for player timers,
 * mirroring the custom timer Mongo repository; all work defers to the base.
 */
package cc.elrolio.damascus.api.timer.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

public class MongoTimerRepository extends AbstractMongoRepository<String> {

    public MongoTimerRepository(MongoCollection<Document> collection) {
        super(collection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
