/*
 * MySQL-backed spawner-grounds storage: hands the Hikari connection pool and the name
 * "spawner_grounds" to AbstractMySQLRepository, which holds all behaviour, and close simply
 * forwards to it.
 */
package cc.elrolio.damascus.api.spawnergrounds.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLSpawnerGroundsRepository extends AbstractMySQLRepository<String> implements ISpawnerGroundsRepository {

  public MySQLSpawnerGroundsRepository(HikariDataSource dataSource) {
    super(dataSource, "spawner_grounds");
  }

  @Override
  public void close() throws Exception {
    super.close();
  }
}
