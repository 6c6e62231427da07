/*
 * Builds a bare CraftServer and a DamascusPlugin set up from its bundled plugin.yml, so the
 * plugin's data folder is inside a JUnit temporary directory. Each test then runs
 * ConfigRegistrationHandler.registerObjects on that folder. One test checks that every registered
 * Config wrote its own file, holding each annotated static field's current value at its path. The
 * other test edits two files on disk, registers again, and checks that the statics pick up the
 * edits while an unedited value keeps its default. It restores the changed statics at the end,
 * because they persist past the test.
 */
package cc.elrolio.damascus.bukkit.registration.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.CredentialsConfig;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Settings registered on a fresh data folder, then read back after the files are edited. */
class ConfigRegistrationHandlerTest {

    @TempDir
    Path pluginsFolder;

    private CraftServer server;
    private DamascusPlugin plugin;
    private File dataFolder;

    /**
     * The description comes from the plugin.yml on the classpath, and the data folder is named
     * after the plugin inside the temporary folder; initialize binds the plugin to server,
     * description and folder.
     */
    @BeforeEach
    void createPlugin() throws Exception {
        server = new CraftServer(pluginsFolder.toFile());
        plugin = new DamascusPlugin();
        PluginDescriptionFile description;
        try (InputStream stream = DamascusPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        dataFolder = new File(pluginsFolder.toFile(), description.getName());
        new JavaPluginLoader(server, pluginsFolder.toFile()).initialize(plugin, description, dataFolder);
    }

    @AfterEach
    void stopServer() {
        // Shut down after each test, so every test starts with a new CraftServer.
        server.shutdown();
    }

    /**
     * A new handler for each call, so a second registration reads the files as they are on disk at
     * that moment.
     */
    private ConfigRegistrationHandler register() {
        ConfigRegistrationHandler handler = new ConfigRegistrationHandler(plugin);
        handler.registerObjects();
        return handler;
    }

    @Test
    void firstRegistrationWritesEveryFileWithItsDefaults() throws Exception {
        ConfigRegistrationHandler handler = register();

        // The file each Config writes is held in a private field, so it is read through
        // reflection.
        Field fileField = Config.class.getDeclaredField("file");
        fileField.setAccessible(true);

        // One file per registered config, which requires that nothing else be written to the data
        // folder.
        assertEquals(handler.getRegisteredConfigs().size(), dataFolder.listFiles().length);
        for (Config config : handler.getRegisteredConfigs()) {
            File file = (File) fileField.get(config);
            assertTrue(file.isFile(), file + " was not written");

            YamlConfiguration written = YamlConfiguration.loadConfiguration(file);
            for (Field field : config.getFields()) {
                String path = field.getAnnotation(ConfigAnnotation.class).path();
                // Fields are static, so they are read with a null target, giving the value the
                // config held when it wrote the file.
                Object expected = field.get(null);
                Object actual = written.get(path);
                String where = file.getName() + ": " + path;
                // Numbers are compared as doubles, because YAML may load a number as a different
                // boxed type than the field holds, and equals would fail, for example Integer 5
                // against Long 5.
                if (expected instanceof Number number) {
                    assertEquals(number.doubleValue(), ((Number) actual).doubleValue(), where);
                } else {
                    assertEquals(expected, actual, where);
                }
            }
        }
    }

    @Test
    void editedValuesAreReadBackOnTheNextRegistration() throws Exception {
        String storageType = CredentialsConfig.STORAGE_TYPE;
        int mysqlPort = CredentialsConfig.MYSQL_PORT;
        // The three statics edited below are saved first so the finally block can restore them.
        List<String> help = DeathBanConfig.DEATH_BAN_COMMAND_HELP;
        try {
            register();

            File credentials = new File(dataFolder, "credentials.yml");
            YamlConfiguration yaml = YamlConfiguration.loadConfiguration(credentials);
            yaml.set("storage_type", "MySQL");
            yaml.set("mysql.port", 3307);
            yaml.save(credentials);

            File deathBan = new File(dataFolder, "death-ban.yml");
            yaml = YamlConfiguration.loadConfiguration(deathBan);
            yaml.set("death_ban_command_help", Arrays.asList("&bfirst", "&bsecond"));
            yaml.save(deathBan);

            // The second registration finds existing files and loads them into the statics rather
            // than writing defaults.
            register();

            assertEquals("MySQL", CredentialsConfig.STORAGE_TYPE);
            assertEquals(3307, CredentialsConfig.MYSQL_PORT);
            assertEquals(Arrays.asList("&bfirst", "&bsecond"), DeathBanConfig.DEATH_BAN_COMMAND_HELP);
            // Values that were not edited keep their defaults.
            assertEquals("localhost", CredentialsConfig.MYSQL_HOST);
        } finally {
            CredentialsConfig.STORAGE_TYPE = storageType;
            CredentialsConfig.MYSQL_PORT = mysqlPort;
            DeathBanConfig.DEATH_BAN_COMMAND_HELP = help;
        }
    }
}
