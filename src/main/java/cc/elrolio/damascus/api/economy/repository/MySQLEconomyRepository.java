/*
 * Binds the generic MySQL repository to the "economys" table over the given Hikari data source,
 * keyed by UUID; close only defers to the superclass.
 */
package cc.elrolio.damascus.api.economy.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLEconomyRepository extends AbstractMySQLRepository<UUID> {

    public MySQLEconomyRepository(HikariDataSource dataSource) {
        super(dataSource, "economys");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
