package cc.elrolio.damascus.bukkit;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.event.HandlerList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start as a server runs it: the licence check refuses, and nothing is set up after it. */
class StartTest {

    @TempDir
    File folder;

    @Test
    void licenceRefusalShutsTheServerDownBeforeAnythingIsSetUp() throws Exception {
        CraftServer server = new CraftServer(new File(folder, "plugins"));
        server.addWorld(new CraftWorld("world", World.Environment.NORMAL));
        File classes = new File(DamascusPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        DamascusPlugin plugin = (DamascusPlugin) server.getPluginManager().loadPlugin(classes);

        List<String> severe = new ArrayList<>();
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                severe.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        plugin.onLoad();
        server.getPluginManager().enablePlugin(plugin);

        assertTrue(severe.stream().anyMatch(line -> line.contains("License Verification Failed")));
        assertTrue(server.isStopped());
        // The settings are written before the check.
        assertTrue(new File(plugin.getDataFolder(), "credentials.yml").isFile());
        // Nothing that follows a successful check is set up.
        assertNull(plugin.getModuleRegistrationHandler());
        assertNull(plugin.getItemStackSerializer());
        assertNull(plugin.getFastBoardHandler());
        assertNull(server.getCommandMap().getCommand("team"));

        assertDoesNotThrow(server::disablePlugins);
        assertFalse(plugin.isEnabled());
        HandlerList.unregisterAll();
    }
}
