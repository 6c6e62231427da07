/*
 * Outpost repository on a Hikari-pooled MySQL data source under the name outposts; storage and
 * closing are inherited from the MySQL base.
 */
package cc.elrolio.damascus.api.outpost.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLOutpostRepository extends AbstractMySQLRepository<String> implements IOutpostRepository {

  public MySQLOutpostRepository(HikariDataSource dataSource) {
    super(dataSource, "outposts");
  }

  @Override
  public void close() throws Exception {
    super.close();
  }
}
