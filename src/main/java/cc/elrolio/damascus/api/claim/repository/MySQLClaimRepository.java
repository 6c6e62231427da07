/*
 * MySQL repository mapping UUID keys to ClaimListWrapper values. It uses the given Hikari pool and
 * the "claims" name, and its close simply delegates to the superclass.
 */
package cc.elrolio.damascus.api.claim.repository;

import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.database.mysql.impl.AbstractMySQLMapRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.UUID;

public class MySQLClaimRepository extends AbstractMySQLMapRepository<UUID, ClaimListWrapper> {

    public MySQLClaimRepository(HikariDataSource dataSource) {
        super(dataSource, "claims");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
