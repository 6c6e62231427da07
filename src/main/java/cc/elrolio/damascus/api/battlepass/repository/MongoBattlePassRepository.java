/*
 * Keeps battle pass data in the MongoDB collection "battle_pass" that the handler provides. Close
 * only passes the call on to the base repository.
 */
package cc.elrolio.damascus.api.battlepass.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoBattlePassRepository extends AbstractMongoRepository<UUID> implements IBattlePassRepository {

    public MongoBattlePassRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("battle_pass"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
