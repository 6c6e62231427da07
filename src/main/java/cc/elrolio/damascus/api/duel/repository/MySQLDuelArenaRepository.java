/*
 * Stores duel arena records keyed by String under the name duel_arenas through the given Hikari
 * connection pool; closing defers to the parent repository.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLDuelArenaRepository extends AbstractMySQLRepository<String> implements IDuelArenaRepository {

	public MySQLDuelArenaRepository(
		final HikariDataSource dataSource
	) {
		super(dataSource, "duel_arenas");
	}

	@Override
	public void close() throws Exception {
		super.close();
	}

}
