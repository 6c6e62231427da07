/*
 * Keeps playtime records in SQLite by giving the plugin's data folder, the name damascus-database
 * and the name playtime to the shared SQLite repository base.
 */
package cc.elrolio.damascus.api.playtime.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLitePlaytimeRepository extends AbstractSQLiteRepository<UUID> implements IPlaytimeRepository {

    public SQLitePlaytimeRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "playtime");
    }

    /**
     * This close does nothing and does not call the base class close.
     */
    @Override
    public void close() throws Exception {
    }

}
