/*
 * Keeps poll records under the name polls in MySQL, using a Hikari connection pool the caller owns
 * and passes to the MySQL repository base.
 */
package cc.elrolio.damascus.api.poll.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLPollRepository extends AbstractMySQLRepository<String> implements IPollRepository {

    public MySQLPollRepository(HikariDataSource dataSource) {
        super(dataSource, "polls");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
