package cc.elrolio.damascus.api.event.repository.citadel;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQLCitadelRepository handles providing Damascus
 * with a possible to configure MySQL backed persistence
 * repository for Citadels.
 *
 */
public class MySQLCitadelRepository extends AbstractMySQLRepository<String> {

    public MySQLCitadelRepository(HikariDataSource dataSource) {
        // Table "citadel" is singular while the KOTH table is "koths"; renaming either loses
        // access to rows already stored.
        super(dataSource, "citadel");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
