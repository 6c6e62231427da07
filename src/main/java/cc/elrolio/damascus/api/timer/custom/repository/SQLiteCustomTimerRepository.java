/*
 * Builds the custom timer SQLite repository from the plugin's data folder and the names
 * damascus-database and custom_timers; player timers share damascus-database but use
 * player_timers.
 */
package cc.elrolio.damascus.api.timer.custom.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteCustomTimerRepository extends AbstractSQLiteRepository<String> {

    public SQLiteCustomTimerRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "custom_timers");
    }

    @Override
    public void close() throws Exception {

    }

}
