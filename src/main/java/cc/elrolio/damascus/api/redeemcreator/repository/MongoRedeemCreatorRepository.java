/*
 * Persists redeem codes in MongoDB, looking up the "redeem_codes" collection from the handler at
 * construction and exposing it through the redeem-specific repository interface.
 */
package cc.elrolio.damascus.api.redeemcreator.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

/**
 * MongoDB repository for redeem code persistence.
 */
public class MongoRedeemCreatorRepository
  extends AbstractMongoRepository<String>
  implements IRedeemCreatorRepository {

  public MongoRedeemCreatorRepository(final MongoHandler mongoHandler) {
    super(mongoHandler.getCollection("redeem_codes"));
  }

  /**
   * Only forwards to the base close.
   */
  @Override
  public void close() throws Exception {
    super.close();
  }

}
