/*
 * Backs the arena repository with the deathban_arena table of the damascus-database SQLite store
 * in the plugin's data folder.
 */
package cc.elrolio.damascus.api.deathban.arena.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteDeathBanArenaRepository extends AbstractSQLiteRepository<UUID> implements IDeathBanArenaRepository {

    public SQLiteDeathBanArenaRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "deathban_arena");
    }

    /**
     * Closes nothing here, unlike the Mongo and MySQL variants, which call the base close.
     */
    @Override
    public void close() throws Exception {

    }
}
