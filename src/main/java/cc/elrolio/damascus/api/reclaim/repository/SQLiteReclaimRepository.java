/*
 * Persists reclaims in a SQLite database named "damascus-database" inside the plugin's data
 * folder, using the "reclaims" table and String keys.
 */
package cc.elrolio.damascus.api.reclaim.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteReclaimRepository extends AbstractSQLiteRepository<String> {

  public SQLiteReclaimRepository(final JavaPlugin instance) {
    super(instance.getDataFolder(), "damascus-database", "reclaims");
  }

  @Override
  public void close() throws Exception {
  }

}
