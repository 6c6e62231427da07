/*
 * Binds the MySQL repository base to UUID keys over the given Hikari pool, under the fixed name
 * "lives". Close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.lives.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

import javax.annotation.Nonnull;

public class MySQLLivesRepository extends AbstractMySQLRepository<UUID> {
    public MySQLLivesRepository(final @Nonnull HikariDataSource dataSource) {
        super(dataSource, "lives");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
