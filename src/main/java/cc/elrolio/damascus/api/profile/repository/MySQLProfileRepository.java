/*
 * Profile repository keyed by player UUID that works on the profiles table through the given
 * Hikari connection pool; close only delegates to the base repository's close.
 */
package cc.elrolio.damascus.api.profile.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLProfileRepository extends AbstractMySQLRepository<UUID> {

    public MySQLProfileRepository(HikariDataSource dataSource) {
        super(dataSource, "profiles");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
