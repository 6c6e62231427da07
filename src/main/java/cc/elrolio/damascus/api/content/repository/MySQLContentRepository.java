/*
 * Points the generic MySQL repository at the "content_creators" table through the given Hikari
 * pool. Its close only hands off to the parent's close.
 */
package cc.elrolio.damascus.api.content.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLContentRepository extends AbstractMySQLRepository<UUID> implements IContentRepository {

    public MySQLContentRepository(HikariDataSource dataSource) {
        super(dataSource, "content_creators");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
