/*
 * Points the generic Mongo repository at the "content_creators" collection taken from the given
 * handler. Its close only hands off to the parent's close.
 */
package cc.elrolio.damascus.api.content.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoContentRepository extends AbstractMongoRepository<UUID> implements IContentRepository {

    public MongoContentRepository(MongoHandler mongoHandler) {
        super(mongoHandler.getCollection("content_creators"));
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
