/*
 * Kill tag repository on a SQLite store inside the plugin's data folder. It hands the database
 * name damascus-database and table kill_tags to the shared base.
 */
package cc.elrolio.damascus.api.killtag.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteKillTagRepository extends AbstractSQLiteRepository<UUID> implements IKillTagRepository {

    public SQLiteKillTagRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "kill_tags");
    }

    @Override
    public void close() throws Exception {
    }
}
