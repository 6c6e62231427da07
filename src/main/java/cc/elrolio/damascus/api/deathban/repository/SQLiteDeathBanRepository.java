/*
 * Stores death bans keyed by string id in the death_bans table of the damascus-database SQLite
 * store in the plugin's data folder.
 */
package cc.elrolio.damascus.api.deathban.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteDeathBanRepository extends AbstractSQLiteRepository<String> {

    public SQLiteDeathBanRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "death_bans");
    }

    @Override
    public void close() throws Exception {

    }
}
