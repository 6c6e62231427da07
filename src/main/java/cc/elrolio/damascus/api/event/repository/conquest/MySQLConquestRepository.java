package cc.elrolio.damascus.api.event.repository.conquest;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQLConquestRepository handles providing Damascus
 * with a possible to configure MySQL backed persistence
 * repository for Conquests.
 *
 */
public class MySQLConquestRepository extends AbstractMySQLRepository<String> {

    public MySQLConquestRepository(HikariDataSource dataSource) {
        // Table "conquest" must match the name used by the SQLite variant so data lines up across
        // backends.
        super(dataSource, "conquest");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
