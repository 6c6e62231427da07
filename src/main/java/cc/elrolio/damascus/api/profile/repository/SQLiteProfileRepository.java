/*
 * Profile repository keyed by player UUID, using the profiles table of a database named
 * damascus-database located under the plugin's data folder.
 */
package cc.elrolio.damascus.api.profile.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteProfileRepository extends AbstractSQLiteRepository<UUID> {

    public SQLiteProfileRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "profiles");
    }

    @Override
    public void close() throws Exception {

    }
}
