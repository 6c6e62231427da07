/*
 * Kill tag repository backed by the Mongo collection kill_tags, taken from the handler. UUID keys
 * and all storage logic come from the shared base class.
 */
package cc.elrolio.damascus.api.killtag.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoKillTagRepository extends AbstractMongoRepository<UUID> implements IKillTagRepository
{

    public MongoKillTagRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("kill_tags"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
