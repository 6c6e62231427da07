package cc.elrolio.damascus.api.event.repository.citadel;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLiteCitadelRepository handles providing Damascus
 * with a possible to configure SQLite backed persistence
 * repository for Citadels.
 *
 */
public class SQLiteCitadelRepository extends AbstractSQLiteRepository<String> {

    public SQLiteCitadelRepository(JavaPlugin instance) {
        // Shares the "damascus-database" file with the other SQLite repositories; only the
        // "citadel" table separates its rows.
        super(instance.getDataFolder(), "damascus-database", "citadel");
    }

    @Override
    public void close() throws Exception {

    }
}
