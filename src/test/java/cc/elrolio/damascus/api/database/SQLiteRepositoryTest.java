package cc.elrolio.damascus.api.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.profile.repository.SQLiteProfileRepository;
import cc.elrolio.damascus.api.tokens.repository.SQLiteTokensRepository;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs on the damascus-database file in a temporary data folder of a stand-in plug-in.
 */
class SQLiteRepositoryTest {

    @TempDir
    Path folder;

    private CraftServer ownServer;
    private JavaPlugin plugin;

    @BeforeEach
    void createPlugin() {
        Server server = Bukkit.getServer();
        if (server == null || (server instanceof CraftServer craftServer && craftServer.isStopped())) {
            this.ownServer = new CraftServer(this.folder.toFile());
            server = this.ownServer;
        }

        this.plugin = new JavaPlugin() {
        };
        new JavaPluginLoader(server, this.folder.toFile()).initialize(this.plugin,
                new PluginDescriptionFile("DamascusTest", "1.0", "test"), new File(this.folder.toFile(), "DamascusTest"));
    }

    @AfterEach
    void stopServer() {
        if (this.ownServer != null) {
            this.ownServer.shutdown();
        }
    }

    @Test
    void profilesMakeTheRoundTripInTheDataFolderFile() throws Exception {
        try (SQLiteProfileRepository repository = new SQLiteProfileRepository(this.plugin)) {
            RepositoryRoundTrip.check(repository);
        }
        assertTrue(new File(this.plugin.getDataFolder(), "damascus-database.db").isFile());
    }

    @Test
    void recordStoreKeepsEveryKindOfValue() throws Exception {
        try (SQLiteTokensRepository repository = new SQLiteTokensRepository(this.plugin)) {
            RecordStore<UUID> store = new RecordStore<>(repository, Logger.getLogger("SQLiteRepositoryTest"));
            UUID player = UUID.randomUUID();
            UUID other = UUID.randomUUID();

            store.save(player, DataRecord.create()
                    .setString("name", "Steve")
                    .setInt("kills", 7)
                    .setLong("balance", 5_000_000_000L)
                    .setDouble("health", 19.5)
                    .setBoolean("premium", true)
                    .setUuid("team", other)
                    .setUuid("controller", null)
                    .setStringList("claimed", Arrays.asList("a", "b"))
                    .setIntMap("progress", Collections.singletonMap("kills", 3)));
            store.saveAll(Map.of(other, DataRecord.create().setInt("kills", 1)));

            DataRecord record = store.get(player).orElseThrow();
            assertEquals("Steve", record.getString("name", ""));
            assertEquals(7, record.getInt("kills", 0));
            assertEquals(5_000_000_000L, record.getLong("balance", 0L));
            assertEquals(19.5, record.getDouble("health", 0.0));
            assertTrue(record.getBoolean("premium", false));
            assertEquals(other, record.getUuid("team"));
            assertNull(record.getUuid("controller"));
            assertEquals(Arrays.asList("a", "b"), record.getStringList("claimed"));
            assertEquals(Map.of("kills", 3), record.getIntMap("progress"));
            assertEquals("fallback", record.getString("missing", "fallback"));
            assertEquals(2, store.loadAll().size());

            store.remove(player);
            assertTrue(store.get(player).isEmpty());
            assertEquals(1, store.loadAll().size());
        }
    }
}
