/*
 * Configures the String-keyed SQLite repository base with the plugin's data folder, the database
 * name damascus-database and the name totems.
 */
package cc.elrolio.damascus.api.totem.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLiteTotemRepository.
 *
 * Stores the placed totems.
 */
public class SQLiteTotemRepository extends AbstractSQLiteRepository<String> implements ITotemRepository {

    public SQLiteTotemRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "totems");
    }

    /**
     * Closing does no work of its own.
     */
    @Override
    public void close() throws Exception {}

}
