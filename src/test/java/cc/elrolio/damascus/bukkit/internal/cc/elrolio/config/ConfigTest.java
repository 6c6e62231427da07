/*
 * Checks both directions between annotated static fields and a YAML file in the plugin's data
 * folder. A first load writes the field values out under their annotated paths, and a later load
 * reads an edited file back into the fields. setUp resets the static fields before each test,
 * because they outlive a test instance. It then initialises a plugin on a new CraftServer whose
 * data folder lies in the temporary folder.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.annotation.ConfigAnnotation;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    public static class TestPlugin extends JavaPlugin {
    }

    /**
     * Each annotated static field is tied to a path in the file; the dot in limits.count nests
     * count under a limits section.
     */
    public static class TestConfig extends Config {

        @ConfigAnnotation(path = "greeting")
        public static String GREETING;

        @ConfigAnnotation(path = "limits.count")
        public static int COUNT;

        @ConfigAnnotation(path = "lines")
        public static List<String> LINES;

        TestConfig(JavaPlugin plugin) {
            // The bundled resource frameworks-test.yml is in src/test/resources.
            super(plugin, "frameworks-test");
        }
    }

    @TempDir
    File folder;

    private CraftServer server;
    private TestPlugin plugin;

    @BeforeEach
    void setUp() {
        // The static fields keep what the last load put in them, such as bye and 7 from the first
        // test, so they are reset to known values each time.
        TestConfig.GREETING = "hello";
        TestConfig.COUNT = 3;
        TestConfig.LINES = List.of("a", "b");

        server = new CraftServer(folder);
        plugin = new TestPlugin();
        // Initialising gives the plugin the data folder FrameworksTest inside the temporary
        // folder, where the config file is written.
        new JavaPluginLoader(server, folder).initialize(plugin,
                new PluginDescriptionFile("FrameworksTest", "1.0", TestPlugin.class.getName()),
                new File(folder, "FrameworksTest"));
    }

    @AfterEach
    void tearDown() {
        server.shutdown();
    }

    @Test
    void fieldsAreWrittenOnFirstLoadAndReadBackFromTheEditedFile() throws Exception {
        // No file exists yet, so constructing the config writes the current field values out to
        // it.
        new TestConfig(plugin);

        File file = new File(plugin.getDataFolder(), "frameworks-test.yml");
        YamlConfiguration written = YamlConfiguration.loadConfiguration(file);
        assertEquals("hello", written.getString("greeting"));
        assertEquals(3, written.getInt("limits.count"));
        assertEquals(List.of("a", "b"), written.getStringList("lines"));

        // The edited file replaces all three values, and loading it again copies them into the
        // fields.
        Files.writeString(file.toPath(), "greeting: bye\nlimits:\n  count: 7\nlines:\n- c\n");
        new TestConfig(plugin);

        assertEquals("bye", TestConfig.GREETING);
        assertEquals(7, TestConfig.COUNT);
        assertEquals(List.of("c"), TestConfig.LINES);
    }

    @Test
    void aFileWithASyntaxErrorKeepsTheUsersTextAndTheDefaults() throws Exception {
        File file = new File(plugin.getDataFolder(), "frameworks-test.yml");
        new TestConfig(plugin);
        // The unclosed quote makes the text invalid YAML.
        String edited = "greeting: 'bye\nlimits:\n  count: 7\n";
        Files.writeString(file.toPath(), edited);

        // A handler that fills in a missing section saves the config afterwards.
        new TestConfig(plugin).save();

        // After a load that fails to parse and then a save, the file still holds the user's text
        // unchanged and the fields keep hello and 3.
        assertEquals(edited, Files.readString(file.toPath()));
        assertEquals("hello", TestConfig.GREETING);
        assertEquals(3, TestConfig.COUNT);
    }
}
