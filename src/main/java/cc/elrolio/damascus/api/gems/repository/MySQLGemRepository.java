/*
 * MySQL gem repository that keeps UUID-keyed entries in the "gems" table on the given Hikari pool.
 * Its storage behaviour is inherited from the abstract base.
 */
package cc.elrolio.damascus.api.gems.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLGemRepository
        extends AbstractMySQLRepository<UUID>
        implements IGemRepository {

    public MySQLGemRepository(HikariDataSource dataSource) {
        super(dataSource, "gems");
    }

    /**
     * Closing is passed straight to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
