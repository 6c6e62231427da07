package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteGauntletRepository extends AbstractSQLiteRepository<String> implements IGauntletRepository {

    /**
     * Creates a new repository with given SQLite datasource.
     *
     * @param instance plugin to get file.
     */
    public SQLiteGauntletRepository(JavaPlugin instance) {
        // Shares the "damascus-database" file in the plugin data folder, under the "gauntlet"
        // table.
        super(instance.getDataFolder(), "damascus-database", "gauntlet");
    }

    /**
     * Does nothing, so the shared SQLite file stays open for the other repositories.
     */
    @Override
    public void close() throws Exception {
        // unused
    }
}
