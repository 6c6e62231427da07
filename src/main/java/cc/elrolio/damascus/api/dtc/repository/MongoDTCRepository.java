/*
 * Stores DTC records keyed by String in the MongoDB collection named dtc, taken from the given
 * handler; closing defers to the parent repository.
 */
package cc.elrolio.damascus.api.dtc.repository;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.mongodb.repository.AbstractMongoRepository;

public class MongoDTCRepository extends AbstractMongoRepository<String> implements IDTCRepository {

	public MongoDTCRepository(
		final MongoHandler mongoHandler
	) {
		super(mongoHandler.getCollection("dtc"));
	}

	@Override
	public void close() throws Exception {
		super.close();
	}

}
