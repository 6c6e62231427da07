package cc.elrolio.damascus.bukkit.config;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Licence key and storage connection settings, stored under the name "credentials".
 */
public class CredentialsConfig extends Config {

    /**
     * Empty until the owner enters the key they were given; no key is made here.
     */
    @ConfigAnnotation(path = "license_key")
    public static String LICENSE_KEY = "";

    /**
     * SQLite, MySQL or MongoDB (see StorageType.fromName); any other name falls back to SQLite.
     */
    @ConfigAnnotation(path = "storage_type")
    public static String STORAGE_TYPE = "SQLite";

    @ConfigAnnotation(path = "mysql.host")
    public static String MYSQL_HOST = "localhost";

    /**
     * 3306 is the usual MySQL port.
     */
    @ConfigAnnotation(path = "mysql.port")
    public static int MYSQL_PORT = 3306;

    @ConfigAnnotation(path = "mysql.database")
    public static String MYSQL_DATABASE = "damascus";

    @ConfigAnnotation(path = "mysql.username")
    public static String MYSQL_USERNAME = "root";

    /**
     * Empty by default, which suits a local root user with no password.
     */
    @ConfigAnnotation(path = "mysql.password")
    public static String MYSQL_PASSWORD = "";

    @ConfigAnnotation(path = "mongo.host")
    public static String MONGO_HOST = "localhost";

    /**
     * 27017 is the usual MongoDB port.
     */
    @ConfigAnnotation(path = "mongo.port")
    public static int MONGO_PORT = 27017;

    /**
     * When false the username and password are not sent.
     */
    @ConfigAnnotation(path = "mongo.auth")
    public static boolean MONGO_AUTH = false;

    @ConfigAnnotation(path = "mongo.username")
    public static String MONGO_USERNAME = "";

    @ConfigAnnotation(path = "mongo.password")
    public static String MONGO_PASSWORD = "";

    @ConfigAnnotation(path = "mongo.database")
    public static String MONGO_DATABASE = "damascus";

    /**
     * When true the connection is made from MONGO_URI instead of the host, port and login above.
     */
    @ConfigAnnotation(path = "mongo.uri_mode")
    public static boolean MONGO_URI_MODE = false;

    /**
     * The default points at the same local server as MONGO_HOST and MONGO_PORT, so switching URI
     * mode on alone keeps the same target.
     */
    @ConfigAnnotation(path = "mongo.uri")
    public static String MONGO_URI = "mongodb://localhost:27017";

    /**
     * The fields are static, so every instance shares them.
     */
    public CredentialsConfig(JavaPlugin plugin) {
        super(plugin, "credentials");
    }
}
