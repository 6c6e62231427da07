/*
 * Quest repository backed by MySQL through a Hikari connection pool, with storage inherited from
 * AbstractMySQLRepository.
 */
package cc.elrolio.damascus.api.quest.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLQuestRepository extends AbstractMySQLRepository<UUID> implements IQuestRepository {

    public MySQLQuestRepository(HikariDataSource hikariDataSource) {
        // Uses the given pool together with the name quests, which matches the other repositories.
        super(hikariDataSource, "quests");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }

}
