/*
 * Outpost repository backed by the Mongo collection named outposts; storage behaviour and closing
 * come from the shared Mongo repository base.
 */
package cc.elrolio.damascus.api.outpost.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoOutpostRepository extends AbstractMongoRepository<String>
    implements IOutpostRepository {

  public MongoOutpostRepository(MongoHandler mongoHandler) {
    super(mongoHandler.getCollection("outposts"));
  }

  @Override
  public void close() throws Exception {
    super.close();
  }
}
