/*
 * SQLite key-all repository stored as "damascus-database" in the plugin's data folder, under the
 * name "key_alls".
 */
package cc.elrolio.damascus.api.keyall.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteKeyAllRepository
        extends AbstractSQLiteRepository<String>
        implements IKeyAllRepository {

    public SQLiteKeyAllRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "key_alls");
    }

    /**
     * This override is empty, so no base close runs from here.
     */
    @Override
    public void close() throws Exception {
    }
}
