/*
 * Stores duel snapshot records keyed by UUID in the MongoDB collection named duel_snapshots, taken
 * from the given handler; closing defers to the parent repository.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

import java.util.UUID;

public class MongoDuelSnapshotRepository extends AbstractMongoRepository<UUID> implements IDuelSnapshotRepository {

	public MongoDuelSnapshotRepository(
		final MongoHandler mongoHandler
	) {
		super(mongoHandler.getCollection("duel_snapshots"));
	}

	@Override
	public void close() throws Exception {
		super.close();
	}

}
