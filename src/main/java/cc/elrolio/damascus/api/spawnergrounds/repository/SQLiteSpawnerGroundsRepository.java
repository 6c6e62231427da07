/*
 * SQLite-backed spawner-grounds storage kept in the plugin data folder, using the database name
 * "damascus-database" and the name "spawner_grounds".
 */
package cc.elrolio.damascus.api.spawnergrounds.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteSpawnerGroundsRepository extends AbstractSQLiteRepository<String> implements ISpawnerGroundsRepository {

  public SQLiteSpawnerGroundsRepository(JavaPlugin instance) {
    super(instance.getDataFolder(), "damascus-database", "spawner_grounds");
  }

  @Override
  public void close() throws Exception {
  }
}
