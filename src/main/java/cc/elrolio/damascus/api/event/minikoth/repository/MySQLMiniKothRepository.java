/*
 * Persists mini KOTH ids as strings in the mini_koths MySQL table through the given pooled data
 * source, and closing defers entirely to the base MySQL repository.
 */
package cc.elrolio.damascus.api.event.minikoth.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQL-backed mini KOTH repository.
 */
public class MySQLMiniKothRepository extends AbstractMySQLRepository<String> implements IMiniKothRepository {

    public MySQLMiniKothRepository(HikariDataSource dataSource) {
        super(dataSource, "mini_koths");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
