/*
 * Crate storage over a Hikari pooled MySQL data source with String ids. The constructor passes the
 * name crates to the base, and close delegates.
 */
package cc.elrolio.damascus.api.crate.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLCrateRepository extends AbstractMySQLRepository<String> {

    public MySQLCrateRepository(HikariDataSource dataSource) {
        super(dataSource, "crates");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
