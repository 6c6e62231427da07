package cc.elrolio.damascus.utilities.bukkit.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Locations stored in records and in team, crate and waypoint messages come back where they were. */
class LocationCodecTest {

    private static CraftServer server;
    private static CraftWorld world;

    @BeforeAll
    static void startServer(@TempDir Path folder) {
        server = new CraftServer(folder.toFile());
        world = new CraftWorld("world");
        server.addWorld(world);
    }

    @AfterAll
    static void stopServer() {
        server.shutdown();
    }

    @Test
    void locationRoundTripsThroughTextAndMessage() throws Exception {
        Location location = new Location(world, 10.5, 64.0, -3.25, 90.0F, -15.5F);

        assertEquals(location, LocationCodec.decode(LocationCodec.encode(location)));

        byte[] stored = LocationUtil.fromBukkit(location).toByteArray();
        assertEquals(location, LocationUtil.toBukkit(LocationOuterClass.Location.parseFrom(stored)));
    }

    @Test
    void badTextOrUnknownWorldDecodesToNull() {
        assertNull(LocationCodec.decode(""));
        assertNull(LocationCodec.decode(null));
        assertNull(LocationCodec.decode("world,1,2"));
        assertNull(LocationCodec.decode("world,one,2,3,0,0"));
        assertNull(LocationCodec.decode("nether_that_is_not_loaded,1,2,3,0,0"));
    }
}
