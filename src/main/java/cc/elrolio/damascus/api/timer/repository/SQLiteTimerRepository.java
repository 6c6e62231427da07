/*
 * Builds the player timer SQLite repository from the plugin's data folder and the names
 * damascus-database and player_timers, sharing damascus-database with the custom timer repository.
 */
package cc.elrolio.damascus.api.timer.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteTimerRepository extends AbstractSQLiteRepository<String> {

    public SQLiteTimerRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "player_timers");
    }

    @Override
    public void close() throws Exception {

    }

}
