/*
 * Quest repository backed by a SQLite database in the plugin's data folder.
 */
package cc.elrolio.damascus.api.quest.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteQuestRepository extends AbstractSQLiteRepository<UUID> implements IQuestRepository {

    public SQLiteQuestRepository(JavaPlugin instance) {
        // Passes the plugin's data folder along with the names damascus-database and quests.
        super(instance.getDataFolder(), "damascus-database", "quests");
    }

    @Override
    public void close() throws Exception {}

}
