/*
 * Keeps playtime records, keyed by player UUID, under the name playtime in MySQL, using a Hikari
 * connection pool the caller owns and passes to the shared MySQL repository base.
 */
package cc.elrolio.damascus.api.playtime.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLPlaytimeRepository extends AbstractMySQLRepository<UUID> implements IPlaytimeRepository {

    public MySQLPlaytimeRepository(HikariDataSource dataSource) {
        super(dataSource, "playtime");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
