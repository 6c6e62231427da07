package cc.elrolio.damascus.api.fury.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteFuryRepository extends AbstractSQLiteRepository<String> implements IFuryRepository {

    /**
    * Creates a new repository with given SQLite datasource.
    *
    * @param instance plugin to get file.
    */
    public SQLiteFuryRepository(JavaPlugin instance) {
        // Shares the "damascus-database" file in the plugin data folder with the other SQLite
        // repositories.
        super(instance.getDataFolder(), "damascus-database", "fury_zones");
    }

    /**
     * Does nothing, so the shared SQLite file stays usable by the other repositories.
     */
    @Override
    public void close() throws Exception {
        // unused
    }
}
