/*
 * Builds the generic SQLite repository from the plugin's data folder, the name "damascus-database"
 * and the "content_creators" table. Its close has an empty body.
 */
package cc.elrolio.damascus.api.content.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteContentRepository extends AbstractSQLiteRepository<UUID> implements IContentRepository {

    public SQLiteContentRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "content_creators");
    }

    @Override
    public void close() throws Exception {

    }

}
