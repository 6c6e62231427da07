/*
 * Stores duel snapshot records keyed by UUID under the name duel_snapshots through the given
 * Hikari connection pool; closing defers to the parent repository.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLDuelSnapshotRepository extends AbstractMySQLRepository<UUID> implements IDuelSnapshotRepository {

	public MySQLDuelSnapshotRepository(
		final HikariDataSource dataSource
	) {
		super(dataSource, "duel_snapshots");
	}

	@Override
	public void close() throws Exception {
		super.close();
	}

}
