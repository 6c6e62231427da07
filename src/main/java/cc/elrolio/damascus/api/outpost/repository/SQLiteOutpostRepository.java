/*
 * Outpost repository stored through the SQLite base in the plugin's data folder, passing
 * damascus-database and outposts as its names.
 */
package cc.elrolio.damascus.api.outpost.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteOutpostRepository extends AbstractSQLiteRepository<String>
    implements IOutpostRepository {

  public SQLiteOutpostRepository(JavaPlugin instance) {
    super(instance.getDataFolder(), "damascus-database", "outposts");
  }

  @Override
  public void close() throws Exception {

  }
}
