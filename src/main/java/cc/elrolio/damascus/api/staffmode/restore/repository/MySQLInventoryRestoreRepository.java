/*
 * Binds the MySQL base repository, keyed by UUID, to the given Hikari pool and the
 * inventory_restore table; close simply defers to the base class.
 */
package cc.elrolio.damascus.api.staffmode.restore.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLInventoryRestoreRepository extends AbstractMySQLRepository<UUID> {

    public MySQLInventoryRestoreRepository(HikariDataSource hikariDataSource) {
        super(hikariDataSource, "inventory_restore");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
