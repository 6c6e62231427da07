/*
 * MySQL-backed spawner-tracker storage: hands the Hikari connection pool and the name
 * "spawner_tracker" to AbstractMySQLRepository, which holds all behaviour, and close simply
 * forwards to it.
 */
package cc.elrolio.damascus.api.spawnertracker.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLSpawnerTrackerRepository extends AbstractMySQLRepository<String> implements ISpawnerTrackerRepository {

  public MySQLSpawnerTrackerRepository(HikariDataSource dataSource) {
    super(dataSource, "spawner_tracker");
  }

  @Override
  public void close() throws Exception {
    super.close();
  }
}
