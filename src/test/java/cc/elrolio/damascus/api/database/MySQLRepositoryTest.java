package cc.elrolio.damascus.api.database;

import cc.elrolio.damascus.api.profile.repository.MySQLProfileRepository;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariConfig;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs against the MariaDB that .ci/run starts. Connection settings come from the system
 * properties damascus.mysql.host/port/database/username/password, then the environment variables
 * DAMASCUS_MYSQL_HOST/PORT/DATABASE/USERNAME/PASSWORD, else 127.0.0.1:3306, database, user and
 * password all "damascus".
 */
class MySQLRepositoryTest {

    private HikariDataSource dataSource;

    private static String setting(String name, String defaultValue) {
        String value = System.getProperty("damascus.mysql." + name);
        if (value == null) {
            value = System.getenv("DAMASCUS_MYSQL_" + name.toUpperCase());
        }
        return value == null ? defaultValue : value;
    }

    @BeforeEach
    void connect() throws Exception {
        // Built the way ModuleRegistrationHandler builds the pool.
        HikariConfig config = new HikariConfig();
        config.setDriverClassName("com.mysql.cj.jdbc.Driver");
        config.setJdbcUrl(String.format("jdbc:mysql://%s:%s/%s", setting("host", "127.0.0.1"),
                setting("port", "3306"), setting("database", "damascus")));
        config.setUsername(setting("username", "damascus"));
        config.setPassword(setting("password", "damascus"));
        this.dataSource = new HikariDataSource(config);

        try (Connection connection = this.dataSource.getConnection();
             Statement statement = connection.createStatement()) {
            statement.executeUpdate("DROP TABLE IF EXISTS `profiles`");
        }
    }

    @AfterEach
    void disconnect() {
        this.dataSource.close();
    }

    @Test
    void profilesMakeTheRoundTrip() throws Exception {
        try (MySQLProfileRepository repository = new MySQLProfileRepository(this.dataSource)) {
            RepositoryRoundTrip.check(repository);
        }
    }
}
