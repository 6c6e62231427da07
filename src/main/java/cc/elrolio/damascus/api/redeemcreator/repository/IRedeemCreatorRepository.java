package cc.elrolio.damascus.api.redeemcreator.repository;

import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;

/**
 * Separate repository interface for redeem code persistence.
 */
public interface IRedeemCreatorRepository extends IDatabaseRepository<String> {

}
