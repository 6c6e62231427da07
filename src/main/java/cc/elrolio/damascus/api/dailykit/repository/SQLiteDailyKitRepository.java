/*
 * Keeps daily kit records in the daily_kits table of a SQLite database called damascus-database.
 * That database sits inside the plugin's data folder and is handled by the SQLite repository base.
 */
package cc.elrolio.damascus.api.dailykit.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteDailyKitRepository extends AbstractSQLiteRepository<UUID> implements IDailyKitRepository {

    public SQLiteDailyKitRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "daily_kits");
    }

    @Override
    public void close() throws Exception {
    }
}
