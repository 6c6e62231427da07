/*
 * Keeps daily login records in the daily_login table of a SQLite database called
 * damascus-database. That database sits inside the plugin's data folder and is handled by the
 * SQLite repository base.
 */
package cc.elrolio.damascus.api.dailylogin.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteDailyLoginRepository extends AbstractSQLiteRepository<UUID> implements IDailyLoginRepository {

    public SQLiteDailyLoginRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "daily_login");
    }

    @Override
    public void close() throws Exception {
    }
}
