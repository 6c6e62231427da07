/*
 * Binds the Mongo base repository, keyed by UUID, to the given document collection; close adds
 * nothing and defers entirely to the base class.
 */
package cc.elrolio.damascus.api.staffmode.restore.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

import java.util.UUID;

public class MongoInventoryRestoreRepository extends AbstractMongoRepository<UUID> {

    public MongoInventoryRestoreRepository(MongoCollection<Document> mongoCollection) {
        super(mongoCollection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
