/*
 * MySQL-backed player settings repository that works on the player_settings table through the
 * given Hikari connection pool.
 */
package cc.elrolio.damascus.api.settings.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLPlayerSettingsRepository extends AbstractMySQLRepository<UUID> implements IPlayerSettingsRepository {
    public MySQLPlayerSettingsRepository(HikariDataSource hikariDataSource) {
        super(hikariDataSource, "player_settings");
    }

    /**
     * Closing only hands off to the parent repository.
     */
    @Override
    public void close() throws Exception {
        super.close();
    }
}
