/*
 * Keeps battle pass data in the "battle_pass" table of the "damascus-database" SQLite file in the
 * plugin's data folder.
 */
package cc.elrolio.damascus.api.battlepass.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteBattlePassRepository extends AbstractSQLiteRepository<UUID> implements IBattlePassRepository {

    public SQLiteBattlePassRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "battle_pass");
    }

    /**
     * The override never calls super.close(), so the base SQLite repository's close step is
     * skipped.
     */
    @Override
    public void close() throws Exception {
        // Noop
    }

}
