/*
 * Booster storage in a boosters table inside the damascus-database SQLite file, which sits in the
 * plugin's data folder.
 */
package cc.elrolio.damascus.api.booster.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteBoosterRepository
        extends AbstractSQLiteRepository<String>
        implements IBoosterRepository {

    public SQLiteBoosterRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "boosters");
    }

    /**
     * Does nothing and does not call the parent close.
     */
    @Override
    public void close() throws Exception { }
}
