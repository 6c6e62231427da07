/*
 * Configures the String-keyed SQLite repository base with the name treasure_chests, sharing the
 * damascus-database name and data folder with the tokens and totems SQLite repositories.
 */
package cc.elrolio.damascus.api.treasurechest.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLiteTreasureChestRepository.
 *
 * Stores the placed treasure chests.
 */
public class SQLiteTreasureChestRepository extends AbstractSQLiteRepository<String> implements ITreasureChestRepository {

    public SQLiteTreasureChestRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "treasure_chests");
    }

    /**
     * Closing does no work of its own.
     */
    @Override
    public void close() throws Exception {}

}
