/*
 * Stores daily login records in the MySQL table daily_login through the given Hikari connection
 * pool. Query and close behaviour comes from the MySQL repository base.
 */
package cc.elrolio.damascus.api.dailylogin.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLDailyLoginRepository extends AbstractMySQLRepository<UUID> implements IDailyLoginRepository {

    public MySQLDailyLoginRepository(HikariDataSource dataSource) {
        super(dataSource, "daily_login");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
