/*
 * Stores daily kit records in the MySQL table daily_kits through the given Hikari connection pool.
 * Query and close behaviour comes from the MySQL repository base.
 */
package cc.elrolio.damascus.api.dailykit.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLDailyKitRepository extends AbstractMySQLRepository<UUID> implements IDailyKitRepository {

    public MySQLDailyKitRepository(HikariDataSource dataSource) {
        super(dataSource, "daily_kits");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
