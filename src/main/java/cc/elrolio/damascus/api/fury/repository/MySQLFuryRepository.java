package cc.elrolio.damascus.api.fury.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLFuryRepository extends AbstractMySQLRepository<String> implements IFuryRepository {

    /**
     * Creates a new repository with given datasource.
     *
     * @param dataSource connection pool datasource.
     */
    public MySQLFuryRepository(HikariDataSource dataSource) {
        // Rows go to the "fury_zones" table through the given connection pool.
        super(dataSource, "fury_zones");
    }

    /**
     * Closing is left to the base repository, which holds the pool.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
