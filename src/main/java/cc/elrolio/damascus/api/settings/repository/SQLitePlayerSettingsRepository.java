/*
 * SQLite-backed player settings repository built from the plugin instance, keeping a
 * player_settings table in the damascus-database store inside the plugin's data folder.
 */
package cc.elrolio.damascus.api.settings.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLitePlayerSettingsRepository extends AbstractSQLiteRepository<UUID> implements IPlayerSettingsRepository {

    public SQLitePlayerSettingsRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "player_settings");
    }

    @Override
    public void close() throws Exception {
    }
}
