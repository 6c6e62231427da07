package cc.elrolio.damascus.api.waypoint.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

/**
 * Mongo-backed waypoint storage. Keys are String waypoint ids, matching the String ids taken by
 * IWaypointHandler.
 */
public class MongoWaypointRepository extends AbstractMongoRepository<String> {

    /**
     * Constructs a new MongoWaypointRepository with the given MongoCollection.
     *
     * @param mongoCollection The MongoCollection to be used by this repository.
     */
    public MongoWaypointRepository(MongoCollection<Document> mongoCollection) {
        super(mongoCollection);
    }

    @Override
    public void close() throws Exception {
        // Only delegates, so resources the parent holds are still released.
        super.close();
    }
}
