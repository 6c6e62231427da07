/*
 * MySQL team repository that passes the Hikari connection pool and the "teams" table name to the
 * shared base repository, keyed by UUID.
 */
package cc.elrolio.damascus.api.team.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLTeamRepository extends AbstractMySQLRepository<UUID> {
    public MySQLTeamRepository(HikariDataSource dataSource) {
        super(dataSource, "teams");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
