/*
 * Persists reclaims through a pooled MySQL connection source, keyed by String IDs, with the table
 * name fixed to "reclaims" by the constructor.
 */
package cc.elrolio.damascus.api.reclaim.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLReclaimRepository extends AbstractMySQLRepository<String> {

  public MySQLReclaimRepository(final HikariDataSource hikariDataSource) {
    super(hikariDataSource, "reclaims");
  }

  @Override
  public void close() throws Exception {
    super.close();
  }

}
