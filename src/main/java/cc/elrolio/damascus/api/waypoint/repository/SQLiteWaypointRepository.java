/*
 * Stores waypoints keyed by String in a "waypoints" table of the SQLite database
 * "damascus-database", which sits in the plugin's data folder.
 */
package cc.elrolio.damascus.api.waypoint.repository;

import cc.elrolio.damascus.api.database.sqlite.AbstractSQLiteRepository;

import org.bukkit.plugin.java.JavaPlugin;

public class SQLiteWaypointRepository extends AbstractSQLiteRepository<String> {

    public SQLiteWaypointRepository(JavaPlugin instance) {
        super(instance.getDataFolder(), "damascus-database", "waypoints");
    }

    @Override
    public void close() throws Exception {

    }
}
