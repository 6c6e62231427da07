/*
 * Connects a Hikari pool to the MySQL repository base under the name player_timers, the
 * counterpart of custom_timers used by the custom timer repository.
 */
package cc.elrolio.damascus.api.timer.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLTimerRepository extends AbstractMySQLRepository<String> {

    public MySQLTimerRepository(HikariDataSource dataSource) {
        super(dataSource, "player_timers");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
