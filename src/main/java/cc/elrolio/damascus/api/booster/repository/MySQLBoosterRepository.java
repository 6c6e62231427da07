/*
 * Booster storage on the MySQL table named boosters, reached through the given Hikari connection
 * pool. The abstract MySQL repository supplies all queries and closing behaviour.
 */
package cc.elrolio.damascus.api.booster.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLBoosterRepository
        extends AbstractMySQLRepository<String>
        implements IBoosterRepository {

    public MySQLBoosterRepository(HikariDataSource source) {
        super(source, "boosters");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
