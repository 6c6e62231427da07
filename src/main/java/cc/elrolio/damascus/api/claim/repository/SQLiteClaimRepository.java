/*
 * SQLite repository mapping UUID keys to ClaimListWrapper values. It passes the plugin's data
 * folder, "damascus-database" and "claims" to the superclass.
 */
package cc.elrolio.damascus.api.claim.repository;

import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.database.sqlite.impl.AbstractSQLiteMapRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteClaimRepository extends AbstractSQLiteMapRepository<UUID, ClaimListWrapper> {

    public SQLiteClaimRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "claims");
    }

    @Override
    public void close() throws Exception {
    }

}
