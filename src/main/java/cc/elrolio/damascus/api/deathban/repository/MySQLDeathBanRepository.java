/*
 * Backs death-ban storage with the MySQL table death_bans, keyed by string id, over a pooled
 * Hikari data source.
 */
package cc.elrolio.damascus.api.deathban.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

public class MySQLDeathBanRepository extends AbstractMySQLRepository<String> {

    public MySQLDeathBanRepository(HikariDataSource hikariDataSource) {
        super(hikariDataSource, "death_bans");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
