package cc.elrolio.damascus.api.event.repository.koth;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQLKothRepository handles providing Damascus
 * with a possible to configure MySQL backed persistence
 * repository for KOTHs.
 *
 */
public class MySQLKothRepository extends AbstractMySQLRepository<String> {

    public MySQLKothRepository(HikariDataSource dataSource) {
        // Table "koths" is plural, unlike "citadel" and "conquest"; the SQLite variant uses the
        // same name.
        super(dataSource, "koths");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
