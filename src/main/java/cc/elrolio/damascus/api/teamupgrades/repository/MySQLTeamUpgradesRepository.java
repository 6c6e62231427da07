/*
 * Backs the team-upgrade repository with a pooled Hikari data source under the name team_upgrades.
 * All storage logic is inherited from AbstractMySQLRepository, and close just calls the
 * superclass.
 */
package cc.elrolio.damascus.api.teamupgrades.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLTeamUpgradesRepository extends AbstractMySQLRepository<UUID> implements ITeamUpgradesRepository {

    public MySQLTeamUpgradesRepository(HikariDataSource dataSource) {
        super(dataSource, "team_upgrades");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
