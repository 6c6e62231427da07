/*
 * Persists reclaims in a MongoDB collection keyed by String IDs, handing the caller-supplied
 * collection straight to the shared Mongo repository base.
 */
package cc.elrolio.damascus.api.reclaim.repository;

import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;
import cc.elrolio.damascus.bukkit.internal.com.mongodb.client.MongoCollection;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;

public class MongoReclaimRepository extends AbstractMongoRepository<String> {

  public MongoReclaimRepository(final MongoCollection<Document> mongoCollection) {
    super(mongoCollection);
  }

  /**
   * Only forwards to the base close.
   */
  @Override
  public void close() throws Exception {
    super.close();
  }

}
