/*
 * Configures the UUID-keyed SQLite repository base with the plugin's data folder, the database
 * name damascus-database and the name tokens.
 */
package cc.elrolio.damascus.api.tokens.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLiteTokensRepository.
 *
 * Stores per-player token balances keyed by player UUID.
 */
public class SQLiteTokensRepository extends AbstractSQLiteRepository<UUID> implements ITokensRepository {

    public SQLiteTokensRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "tokens");
    }

    /**
     * Closing does no work of its own here.
     */
    @Override
    public void close() throws Exception {}

}
