package cc.elrolio.damascus.api.event.repository.koth;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLiteKothRepository handles providing Damascus
 * with a possible to configure SQLite backed persistence
 * repository for KOTHs.
 *
 */
public class SQLiteKothRepository extends AbstractSQLiteRepository<String> {

    public SQLiteKothRepository(JavaPlugin instance) {
        // Shares the "damascus-database" file with the other SQLite repositories; only the "koths"
        // table separates its rows.
        super(instance.getDataFolder(), "damascus-database", "koths");
    }

    @Override
    public void close() throws Exception {

    }
}
