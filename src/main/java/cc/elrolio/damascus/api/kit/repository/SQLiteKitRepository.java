/*
 * String-keyed SQLite repository for kits, passing the plugin's data folder, "damascus-database"
 * and "kit" to AbstractSQLiteRepository.
 */
package cc.elrolio.damascus.api.kit.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteKitRepository extends AbstractSQLiteRepository<String> {

    public SQLiteKitRepository(JavaPlugin javaPlugin) {
        super(javaPlugin.getDataFolder(), "damascus-database", "kit");
    }

    @Override
    public void close() throws Exception {

    }
}
