/*
 * Persists mini KOTH ids in the mini_koths table of the damascus-database SQLite store under the
 * plugin's data folder.
 */
package cc.elrolio.damascus.api.event.minikoth.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * SQLite-backed mini KOTH repository.
 */
public class SQLiteMiniKothRepository extends AbstractSQLiteRepository<String> implements IMiniKothRepository {

    public SQLiteMiniKothRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "mini_koths");
    }

    /**
     * Closing performs no work here.
     */
    @Override
    public void close() throws Exception {}
}
