/*
 * MySQL key-all repository that keeps String-keyed entries in the "key_alls" table on the given
 * Hikari pool. Its storage behaviour is inherited from the abstract base.
 */
package cc.elrolio.damascus.api.keyall.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLKeyAllRepository
        extends AbstractMySQLRepository<String>
        implements IKeyAllRepository {

    public MySQLKeyAllRepository(HikariDataSource dataSource) {
        super(dataSource, "key_alls");
    }

    /**
     * Closing is passed straight to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
