package cc.elrolio.damascus.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.config.CredentialsConfig;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Storage, one job per backend: a team created by a player's command is found again after the
 * plug-in is disabled and initialised anew on the same store.
 */
class TeamStorageTest {

    @TempDir
    File folder;

    @AfterEach
    void defaults() {
        CredentialsConfig.STORAGE_TYPE = "SQLite";
        CredentialsConfig.MYSQL_HOST = "localhost";
        CredentialsConfig.MYSQL_USERNAME = "root";
        CredentialsConfig.MYSQL_PASSWORD = "";
        CredentialsConfig.MONGO_HOST = "localhost";
        CredentialsConfig.MONGO_PORT = 27017;
    }

    private void teamOutlivesARestart(Runnable storage) throws Exception {
        // MariaDB keeps its rows between runs, so each run has a team and a player of its own.
        int run = ThreadLocalRandom.current().nextInt(100_000, 999_999);
        String name = "T" + run;
        UUID leader;
        try (TestServer server = TestServer.start(folder, storage)) {
            CraftPlayer player = server.join("P" + run);
            leader = player.getUniqueId();
            server.command(player, "team create " + name);
            assertTrue(teams(server).getFromCache(name).isPresent(), () -> "not created: " + TestServer.messages(player));
        }
        try (TestServer server = TestServer.start(folder, storage)) {
            server.await(() -> teams(server).getFromCache(name).isPresent());
            Optional<TeamWrapper> team = teams(server).getFromCache(name);
            assertTrue(team.isPresent());
            assertEquals(team, teams(server).getTeamByMember(leader));
        }
    }

    private static ITeamCacheHandler teams(TestServer server) {
        return server.api().get(ITeamHandler.class).getTeamCacheHandler();
    }

    @Test
    void sqliteInTheDataFolder() throws Exception {
        teamOutlivesARestart(() -> CredentialsConfig.STORAGE_TYPE = "SQLite");
    }

    @Test
    void mysqlOnMariaDB() throws Exception {
        teamOutlivesARestart(() -> {
            CredentialsConfig.STORAGE_TYPE = "MySQL";
            CredentialsConfig.MYSQL_HOST = System.getProperty("damascus.mysql.host", "127.0.0.1");
            CredentialsConfig.MYSQL_PORT = Integer.getInteger("damascus.mysql.port", 3306);
            CredentialsConfig.MYSQL_DATABASE = "damascus";
            CredentialsConfig.MYSQL_USERNAME = "damascus";
            CredentialsConfig.MYSQL_PASSWORD = "damascus";
        });
    }

    @Test
    void mongoOnMongoJavaServer() throws Exception {
        MongoServer mongo = new MongoServer(new MemoryBackend());
        InetSocketAddress address = mongo.bind();
        try {
            teamOutlivesARestart(() -> {
                CredentialsConfig.STORAGE_TYPE = "MongoDB";
                CredentialsConfig.MONGO_HOST = "127.0.0.1";
                CredentialsConfig.MONGO_PORT = address.getPort();
            });
        } finally {
            mongo.shutdown();
        }
    }
}
