/*
 * UUID-keyed SQLite repository for kit mastery that passes the plugin data folder,
 * "damascus-database" and "kit_mastery" to AbstractSQLiteRepository; the kit repository passes the
 * same folder and database name with "kit".
 */
package cc.elrolio.damascus.api.kitmastery.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteKitMasteryRepository extends AbstractSQLiteRepository<UUID> implements IKitMasteryRepository {

    public SQLiteKitMasteryRepository(JavaPlugin javaPlugin) {
        super(javaPlugin.getDataFolder(), "damascus-database", "kit_mastery");
    }

    @Override
    public void close() throws Exception {

    }
}
