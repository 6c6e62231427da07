/*
 * MySQL-backed mines repository keyed by String over the given Hikari pool, under the name
 * "mines". Close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.mines.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import javax.annotation.Nonnull;

public class MySQLMinesRepository extends AbstractMySQLRepository<String> implements IMinesRepository {
    public MySQLMinesRepository(final @Nonnull HikariDataSource dataSource) {
        super(dataSource, "mines");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
