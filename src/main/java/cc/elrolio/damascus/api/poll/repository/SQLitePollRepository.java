/*
 * Keeps poll records in SQLite by giving the plugin's data folder, the name damascus-database and
 * the name polls to the SQLite repository base.
 */
package cc.elrolio.damascus.api.poll.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLitePollRepository extends AbstractSQLiteRepository<String> implements IPollRepository {

    public SQLitePollRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "polls");
    }

    /**
     * This close does nothing and does not call the base class close.
     */
    @Override
    public void close() throws Exception {
    }
}
