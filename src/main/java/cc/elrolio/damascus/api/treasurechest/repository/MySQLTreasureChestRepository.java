/*
 * Points the String-keyed MySQL repository base at the name treasure_chests through the given
 * Hikari connection pool, adding no query logic of its own.
 */
package cc.elrolio.damascus.api.treasurechest.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQLTreasureChestRepository.
 *
 * Stores the placed treasure chests.
 */
public class MySQLTreasureChestRepository extends AbstractMySQLRepository<String> implements ITreasureChestRepository {

    public MySQLTreasureChestRepository(HikariDataSource dataSource) {
        super(dataSource, "treasure_chests");
    }

    /**
     * Closing only forwards to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }

}
