package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLGauntletRepository extends AbstractMySQLRepository<String> implements IGauntletRepository {

    /**
     * Creates a new repository with given datasource.
     *
     * @param dataSource connection pool datasource.
     */
    public MySQLGauntletRepository(HikariDataSource dataSource) {
        // Rows go to the "gauntlet" table through the given connection pool.
        super(dataSource, "gauntlet");
    }

    /**
     * Closing is left to the base repository, which holds the pool.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
