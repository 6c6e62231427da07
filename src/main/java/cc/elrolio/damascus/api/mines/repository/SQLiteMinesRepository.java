/*
 * SQLite-backed mines repository keyed by String, stored in "damascus-database" under the plugin's
 * data folder with the name "mines".
 */
package cc.elrolio.damascus.api.mines.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import javax.annotation.Nonnull;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteMinesRepository extends AbstractSQLiteRepository<String> implements IMinesRepository {
    public SQLiteMinesRepository(final @Nonnull JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "mines");
    }

    /**
     * The body is empty and does not call the base close.
     */
    @Override
    public void close() throws Exception {

    }
}
