/*
 * MySQL-backed snapshot repository keyed by UUID over the given Hikari pool, under the name
 * "minigame_snapshots". Close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

import javax.annotation.Nonnull;

public class MySQLGameSnapshotRepository extends AbstractMySQLRepository<UUID> implements IGameSnapshotRepository {
    public MySQLGameSnapshotRepository(final @Nonnull HikariDataSource dataSource) {
        super(dataSource, "minigame_snapshots");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
