/*
 * MySQL-backed arena repository keyed by String over the given Hikari pool, under the name
 * "minigame_arenas". Close only passes the call to the base class.
 */
package cc.elrolio.damascus.api.minigame.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import javax.annotation.Nonnull;

public class MySQLGameArenaRepository extends AbstractMySQLRepository<String> implements IGameArenaRepository {
    public MySQLGameArenaRepository(final @Nonnull HikariDataSource dataSource) {
        super(dataSource, "minigame_arenas");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
