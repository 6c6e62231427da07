/*
 * Stores DTC records keyed by String under the name dtc in the damascus-database SQLite store
 * inside the plugin's data folder.
 */
package cc.elrolio.damascus.api.dtc.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteDTCRepository extends AbstractSQLiteRepository<String> implements IDTCRepository {

	public SQLiteDTCRepository(
		final JavaPlugin instance
	) {
		super(instance.getDataFolder(), "damascus-database", "dtc");
	}

	@Override
	public void close() throws Exception {

	}

}
