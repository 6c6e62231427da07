/*
 * MongoDB team repository that binds the shared base repository to the "teams" collection, keyed
 * by UUID; close defers to the base class.
 */
package cc.elrolio.damascus.api.team.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoTeamRepository extends AbstractMongoRepository<UUID> {
    public MongoTeamRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("teams"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
