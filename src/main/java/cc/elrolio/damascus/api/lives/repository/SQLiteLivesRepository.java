/*
 * Binds the SQLite repository base to UUID keys, stored in "damascus-database" under the plugin's
 * data folder with the name "lives".
 */
package cc.elrolio.damascus.api.lives.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import javax.annotation.Nonnull;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteLivesRepository extends AbstractSQLiteRepository<UUID> {
    public SQLiteLivesRepository(final @Nonnull JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "lives");
    }

    /**
     * The body is empty and does not call the base close.
     */
    @Override
    public void close() throws Exception {

    }
}
