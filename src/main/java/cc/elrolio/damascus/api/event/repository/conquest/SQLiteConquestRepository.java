package cc.elrolio.damascus.api.event.repository.conquest;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLiteConquestRepository handles providing Damascus
 * with a possible to configure SQLite backed persistence
 * repository for Conquests.
 *
 */
public class SQLiteConquestRepository extends AbstractSQLiteRepository<String> {

    public SQLiteConquestRepository(JavaPlugin instance) {
        // Shares the "damascus-database" file with the other SQLite repositories; only the
        // "conquest" table separates its rows.
        super(instance.getDataFolder(), "damascus-database", "conquest");
    }

    @Override
    public void close() throws Exception {

    }
}
