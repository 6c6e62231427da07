package cc.elrolio.damascus.api.database;

import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.profile.repository.MongoProfileRepository;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs against an in-memory mongo-java-server on a free loopback port.
 */
class MongoRepositoryTest {

    private MongoServer server;
    private MongoHandler mongoHandler;

    @BeforeEach
    void start() {
        this.server = new MongoServer(new MemoryBackend());
        this.server.bind("127.0.0.1", 0);
        InetSocketAddress address = this.server.getLocalAddress();
        this.mongoHandler = new MongoHandler(address.getHostString(), address.getPort(), false, "", "",
                "damascus", false, "");
    }

    @AfterEach
    void stop() {
        this.mongoHandler.close();
        this.server.shutdownNow();
    }

    @Test
    void profilesMakeTheRoundTrip() throws Exception {
        try (MongoProfileRepository repository = new MongoProfileRepository(this.mongoHandler)) {
            RepositoryRoundTrip.check(repository);
        }
    }
}
