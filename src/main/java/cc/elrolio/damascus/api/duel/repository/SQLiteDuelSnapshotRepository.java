/*
 * Stores duel snapshot records keyed by UUID under the name duel_snapshots in the
 * damascus-database SQLite store inside the plugin's data folder.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteDuelSnapshotRepository extends AbstractSQLiteRepository<UUID> implements IDuelSnapshotRepository {

	public SQLiteDuelSnapshotRepository(
		final JavaPlugin instance
	) {
		super(instance.getDataFolder(), "damascus-database", "duel_snapshots");
	}

	@Override
	public void close() throws Exception {

	}

}
