/*
 * Binds the Mongo repository base to UUID keys for lives data. The caller supplies the collection,
 * and close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.lives.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

import java.util.UUID;

import javax.annotation.Nonnull;

public class MongoLivesRepository extends AbstractMongoRepository<UUID> {
    public MongoLivesRepository(final @Nonnull MongoCollection<Document> collection) {
        super(collection);
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
