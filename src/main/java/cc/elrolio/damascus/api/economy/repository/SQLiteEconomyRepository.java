/*
 * Binds the generic SQLite repository, keyed by UUID, to the "economys" table of
 * "damascus-database" in the plugin's data folder; close here has an empty body.
 */
package cc.elrolio.damascus.api.economy.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteEconomyRepository extends AbstractSQLiteRepository<UUID> {

    public SQLiteEconomyRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "economys");
    }

    @Override
    public void close() throws Exception {

    }
}
