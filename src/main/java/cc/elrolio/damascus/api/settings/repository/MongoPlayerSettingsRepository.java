/*
 * MongoDB-backed player settings repository; the constructor binds it to the player_settings
 * collection taken from the given MongoHandler.
 */
package cc.elrolio.damascus.api.settings.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoPlayerSettingsRepository extends AbstractMongoRepository<UUID> implements IPlayerSettingsRepository {

    public MongoPlayerSettingsRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("player_settings"));
    }

    /**
     * Close only hands off to the parent repository's close.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
