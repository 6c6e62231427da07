/*
 * Points the String-keyed MySQL repository base at the name totems through the given Hikari
 * connection pool, adding no query logic of its own.
 */
package cc.elrolio.damascus.api.totem.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQLTotemRepository.
 *
 * Stores the placed totems.
 */
public class MySQLTotemRepository extends AbstractMySQLRepository<String> implements ITotemRepository {

    public MySQLTotemRepository(HikariDataSource dataSource) {
        super(dataSource, "totems");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
