package cc.elrolio.damascus.api.waypoint.repository;

import cc.elrolio.damascus.api.database.mysql.AbstractMySQLRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

/**
 * MySQL-backed waypoint storage keyed by String waypoint id.
 */
public class MySQLWaypointRepository extends AbstractMySQLRepository<String> {

    /**
     * Constructs a new MySQLWaypointRepository on the "waypoints" table.
     *
     * @param hikariDataSource The HikariDataSource connection.
     */
    public MySQLWaypointRepository(HikariDataSource hikariDataSource) {
        // The table name is fixed as "waypoints", shared with the SQLite repository.
        super(hikariDataSource, "waypoints");
    }

    @Override
    public void close() throws Exception {
        super.close();
    }
}
