/*
 * Ties a Hikari connection pool to the MySQL repository base under the fixed name custom_timers,
 * distinct from the player_timers name used by the player timer repository.
 */
package cc.elrolio.damascus.api.timer.custom.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLCustomTimerRepository extends AbstractMySQLRepository<String> {

    public MySQLCustomTimerRepository(HikariDataSource dataSource) {
        super(dataSource, "custom_timers");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
