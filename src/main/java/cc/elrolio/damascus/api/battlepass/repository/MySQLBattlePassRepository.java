/*
 * Keeps battle pass data in the MySQL table "battle_pass" through the shared Hikari pool. Close
 * only passes the call on to the base repository.
 */
package cc.elrolio.damascus.api.battlepass.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLBattlePassRepository extends AbstractMySQLRepository<UUID> implements IBattlePassRepository {

    public MySQLBattlePassRepository(HikariDataSource dataSource) {
        super(dataSource, "battle_pass");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
