/*
 * SQLite-backed arena repository keyed by String, stored in "damascus-database" under the plugin's
 * data folder as "minigame_arenas".
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import javax.annotation.Nonnull;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteGameArenaRepository extends AbstractSQLiteRepository<String> implements IGameArenaRepository {
    public SQLiteGameArenaRepository(final @Nonnull JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "minigame_arenas");
    }

    /**
     * The body is empty and does not call the base close.
     */
    @Override
    public void close() throws Exception {

    }
}
