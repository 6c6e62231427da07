/*
 * Backs the team-upgrade repository with the MongoDB collection named team_upgrades, taken from
 * the shared MongoHandler. Every storage operation is inherited from AbstractMongoRepository, and
 * close only delegates to it.
 */
package cc.elrolio.damascus.api.teamupgrades.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoTeamUpgradesRepository extends AbstractMongoRepository<UUID> implements ITeamUpgradesRepository {

    public MongoTeamUpgradesRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("team_upgrades"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
