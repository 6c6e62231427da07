/*
 * Points the UUID-keyed MySQL repository base at the name tokens through the given Hikari
 * connection pool, adding no query logic of its own.
 */
package cc.elrolio.damascus.api.tokens.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

/**
 * MySQLTokensRepository.
 *
 * Stores per-player token balances keyed by player UUID.
 */
public class MySQLTokensRepository extends AbstractMySQLRepository<UUID> implements ITokensRepository {

    public MySQLTokensRepository(HikariDataSource dataSource) {
        super(dataSource, "tokens");
    }

    /**
     * Closing only forwards to the base class.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }

}
