package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteGauntletSnapshotRepository extends AbstractSQLiteRepository<UUID> implements IGauntletSnapshotRepository {

    /**
     * Creates a new repository with given SQLite datasource.
     *
     * @param instance plugin to get file.
     */
    public SQLiteGauntletSnapshotRepository(JavaPlugin instance) {
        // Uses the shared "damascus-database" file with a separate "gauntlet_snapshots" table
        // keyed by UUID.
        super(instance.getDataFolder(), "damascus-database", "gauntlet_snapshots");
    }

    /**
     * Does nothing, leaving the shared SQLite file to the other repositories.
     */
    @Override
    public void close() throws Exception {
        // unused
    }
}
