/*
 * String-keyed MySQL repository for kits that passes the pooled Hikari data source and the fixed
 * name "kit" to AbstractMySQLRepository; close delegates to the parent.
 */
package cc.elrolio.damascus.api.kit.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLKitRepository extends AbstractMySQLRepository<String> {

    public MySQLKitRepository(HikariDataSource hikariDataSource) {
        super(hikariDataSource, "kit");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
