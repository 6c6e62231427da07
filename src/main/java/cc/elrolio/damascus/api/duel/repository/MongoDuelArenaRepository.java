/*
 * Stores duel arena records keyed by String in the MongoDB collection named duel_arenas, taken
 * from the given handler; closing defers to the parent repository.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoDuelArenaRepository extends AbstractMongoRepository<String> implements IDuelArenaRepository {

	public MongoDuelArenaRepository(
		final MongoHandler mongoHandler
	) {
		super(mongoHandler.getCollection("duel_arenas"));
	}

	@Override
	public void close() throws Exception {
		super.close();
	}

}
