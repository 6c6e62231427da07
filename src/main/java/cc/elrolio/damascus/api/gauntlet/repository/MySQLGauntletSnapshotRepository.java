/*
 * Stores gauntlet snapshots keyed by UUID in the MySQL table gauntlet_snapshots, reached through
 * the given Hikari data source. Closing hands straight over to the parent repository.
 */
package cc.elrolio.damascus.api.gauntlet.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLGauntletSnapshotRepository extends AbstractMySQLRepository<UUID> implements IGauntletSnapshotRepository {

    public MySQLGauntletSnapshotRepository(HikariDataSource dataSource) {
        super(dataSource, "gauntlet_snapshots");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
