/*
 * Stores DTC records keyed by String under the name dtc through the given Hikari connection pool;
 * closing defers to the parent repository.
 */
package cc.elrolio.damascus.api.dtc.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLDTCRepository extends AbstractMySQLRepository<String> implements IDTCRepository {

	public MySQLDTCRepository(
		final HikariDataSource dataSource
	) {
		super(dataSource, "dtc");
	}

	@Override
	public void close() throws Exception {
		super.close();
	}

}
