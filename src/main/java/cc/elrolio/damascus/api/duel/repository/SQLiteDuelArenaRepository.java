/*
 * Stores duel arena records keyed by String under the name duel_arenas in the damascus-database
 * SQLite store inside the plugin's data folder.
 */
package cc.elrolio.damascus.api.duel.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteDuelArenaRepository extends AbstractSQLiteRepository<String> implements IDuelArenaRepository {

	public SQLiteDuelArenaRepository(
		final JavaPlugin instance
	) {
		super(instance.getDataFolder(), "damascus-database", "duel_arenas");
	}

	@Override
	public void close() throws Exception {

	}

}
