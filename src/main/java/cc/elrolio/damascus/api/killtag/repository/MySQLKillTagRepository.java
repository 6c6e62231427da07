/*
 * Kill tag repository over a Hikari pool that hands the table name kill_tags to the shared MySQL
 * base. The base supplies the storage logic, and close delegates to it.
 */
package cc.elrolio.damascus.api.killtag.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLKillTagRepository extends AbstractMySQLRepository<UUID> implements IKillTagRepository {

    public MySQLKillTagRepository(HikariDataSource dataSource) {
        super(dataSource, "kill_tags");
    }

    @Override
    public void close() throws Exception
    {
        super.close();
    }
}
