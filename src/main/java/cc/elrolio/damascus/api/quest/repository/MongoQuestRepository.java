/*
 * Quest repository backed by MongoDB, with its storage behaviour inherited from
 * AbstractMongoRepository.
 */
package cc.elrolio.damascus.api.quest.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoQuestRepository extends AbstractMongoRepository<UUID> implements IQuestRepository {

    public MongoQuestRepository(MongoHandler mongoHandler) {
        // Uses the collection named quests, taken from the shared Mongo handler.
        super(mongoHandler.getCollection("quests"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
