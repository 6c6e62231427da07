package cc.elrolio.damascus.api.database.mysql;

import cc.elrolio.damascus.api.database.repository.AbstractJdbcRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * Keeps values in one table (id VARCHAR key, data LONGBLOB) of the database behind the shared
 * Hikari pool. Each operation borrows a connection from the pool and returns it; reads run on a
 * background thread. The pool itself belongs to the registration handler, which closes it.
 */
public abstract class AbstractMySQLRepository<K> extends AbstractJdbcRepository<K> {

    protected AbstractMySQLRepository(HikariDataSource dataSource, String tableName) {
        // The upsert makes saving an existing id replace its data instead of failing on the
        // primary key. Ids longer than 255 characters do not fit the id column.
        super(dataSource, "MySQL", tableName,
                "CREATE TABLE IF NOT EXISTS `" + tableName + "` (`id` VARCHAR(255) NOT NULL PRIMARY KEY, `data` LONGBLOB NOT NULL)",
                "INSERT INTO `" + tableName + "` (`id`, `data`) VALUES (?, ?) ON DUPLICATE KEY UPDATE `data` = VALUES(`data`)",
                "`");
    }
}
