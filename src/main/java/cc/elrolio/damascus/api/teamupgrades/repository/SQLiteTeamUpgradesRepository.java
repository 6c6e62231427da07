/*
 * Backs the team-upgrade repository with SQLite, handing the plugin's data folder, the name
 * damascus-database and the name team_upgrades to AbstractSQLiteRepository.
 */
package cc.elrolio.damascus.api.teamupgrades.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteTeamUpgradesRepository extends AbstractSQLiteRepository<UUID> implements ITeamUpgradesRepository {

    public SQLiteTeamUpgradesRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "team_upgrades");
    }

    @Override
    public void close() throws Exception {

    }
}
