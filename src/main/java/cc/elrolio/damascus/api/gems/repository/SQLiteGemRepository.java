/*
 * SQLite gem repository stored as "damascus-database" in the plugin's data folder, under the name
 * "gems".
 */
package cc.elrolio.damascus.api.gems.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteGemRepository
        extends AbstractSQLiteRepository<UUID>
        implements IGemRepository {

    public SQLiteGemRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "gems");
    }

    /**
     * This override is empty, so no base close runs from here.
     */
    @Override
    public void close() throws Exception {
    }
}
