/*
 * SQLite-backed snapshot repository keyed by UUID, stored in "damascus-database" under the
 * plugin's data folder as "minigame_snapshots".
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import javax.annotation.Nonnull;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteGameSnapshotRepository extends AbstractSQLiteRepository<UUID> implements IGameSnapshotRepository {
    public SQLiteGameSnapshotRepository(final @Nonnull JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "minigame_snapshots");
    }

    /**
     * The body is empty and does not call the base close.
     */
    @Override
    public void close() throws Exception {

    }
}
