/*
 * SQLite-backed spawner-tracker storage kept in the plugin data folder, sharing the
 * "damascus-database" name with spawner grounds but using the name "spawner_tracker".
 */
package cc.elrolio.damascus.api.spawnertracker.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteSpawnerTrackerRepository extends AbstractSQLiteRepository<String> implements ISpawnerTrackerRepository {

  public SQLiteSpawnerTrackerRepository(JavaPlugin instance) {
    super(instance.getDataFolder(), "damascus-database", "spawner_tracker");
  }

  @Override
  public void close() throws Exception {
  }
}
