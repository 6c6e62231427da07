/*
 * UUID-keyed MySQL repository for kit mastery that passes the Hikari pool and the name
 * "kit_mastery" to AbstractMySQLRepository, so it fits wherever an IKitMasteryRepository is
 * expected.
 */
package cc.elrolio.damascus.api.kitmastery.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLKitMasteryRepository extends AbstractMySQLRepository<UUID> implements IKitMasteryRepository {

    public MySQLKitMasteryRepository(HikariDataSource hikariDataSource) {
        super(hikariDataSource, "kit_mastery");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
