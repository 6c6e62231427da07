/*
 * Crate storage through the SQLite base, which receives the plugin's data folder and two fixed
 * names. close is overridden with an empty body.
 */
package cc.elrolio.damascus.api.crate.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteCrateRepository extends AbstractSQLiteRepository<String> {

    public SQLiteCrateRepository(JavaPlugin plugin) {
        super(plugin.getDataFolder(), "damascus-database", "crates");
    }

    @Override
    public void close() throws Exception {

    }
}
