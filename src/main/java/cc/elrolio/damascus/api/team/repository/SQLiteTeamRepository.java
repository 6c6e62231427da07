/*
 * SQLite team repository that uses the plugin's data folder, a database named "damascus-database"
 * and the table "teams", keyed by UUID.
 */
package cc.elrolio.damascus.api.team.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteTeamRepository extends AbstractSQLiteRepository<UUID> {

    public SQLiteTeamRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "teams");
    }

    @Override
    public void close() throws Exception {}
}
