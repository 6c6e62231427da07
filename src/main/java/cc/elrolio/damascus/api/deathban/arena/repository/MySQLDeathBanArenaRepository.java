/*
 * Backs the arena repository with the MySQL table deathban_arena over a pooled Hikari data source.
 * Closing only runs the base class's close.
 */
package cc.elrolio.damascus.api.deathban.arena.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLDeathBanArenaRepository extends AbstractMySQLRepository<UUID> implements IDeathBanArenaRepository {

    public MySQLDeathBanArenaRepository(HikariDataSource hikariDataSource) {
        super(hikariDataSource, "deathban_arena");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
