/*
 * Sets up one CraftServer with two worlds for all tests and checks CuboidWrapper and CuboidCodec.
 * Both corners must survive an encode/decode text round trip and a protobuf Cuboid round trip.
 * Containment includes the whole edge blocks and is per world, the block count and area follow
 * from inclusive bounds, and malformed text decodes to null.
 */
package cc.elrolio.damascus.utilities.bukkit.cuboid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Zones, arenas and claims stored as text or as Cuboid messages keep their corners and bounds. */
class CuboidCodecTest {

    private static CraftServer server;
    private static CraftWorld world;
    private static CraftWorld other;

    @BeforeAll
    static void startServer(@TempDir Path folder) {
        server = new CraftServer(folder.toFile());
        world = new CraftWorld("world");
        // A second world, so that containment and decoding can be tested against a world other
        // than the cuboid's.
        other = new CraftWorld("world_nether");
        server.addWorld(world);
        server.addWorld(other);
    }

    @AfterAll
    static void stopServer() {
        server.shutdown();
    }

    @Test
    void cuboidRoundTripsThroughTextAndMessage() throws Exception {
        // Corners are given out of order on each axis (x 10 and -2, y 70 and 60, z -5 and 5), so
        // the bounds have to be sorted.
        CuboidWrapper cuboid = new CuboidWrapper(new Location(world, 10, 70, -5), new Location(world, -2, 60, 5));

        CuboidWrapper fromText = CuboidCodec.decode(CuboidCodec.encode(cuboid));
        assertEquals(cuboid.getLocation1(), fromText.getLocation1());
        assertEquals(cuboid.getLocation2(), fromText.getLocation2());

        // The message goes to bytes and back, so the stored wire form is what gets checked.
        CuboidWrapper fromMessage = new CuboidWrapper(CuboidOuterClass.Cuboid.parseFrom(cuboid.getCuboid().toByteArray()));
        assertEquals(cuboid.getCuboid(), fromMessage.getCuboid());
        assertEquals(60, fromMessage.getLowerY());
        assertEquals(70, fromMessage.getUpperY());
        // Bounds are inclusive: x from -2 to 10 is 13 columns and z from -5 to 5 is 11, so the
        // area is 143.
        assertEquals(13 * 11, fromMessage.getArea());
    }

    @Test
    void containsIsInclusiveAndPerWorld() {
        CuboidWrapper cuboid = new CuboidWrapper(new Location(world, 10, 70, -5), new Location(world, -2, 60, 5));

        assertTrue(cuboid.contains(new Location(world, -2, 60, -5)));
        // Containment is by block: block x=10 spans up to 11, so 10.9 is inside, and likewise 70.5
        // and 5.9.
        assertTrue(cuboid.contains(new Location(world, 10.9, 70.5, 5.9)));
        // x=11 is the first block past the upper edge.
        assertFalse(cuboid.contains(new Location(world, 11, 65, 0)));
        assertFalse(cuboid.contains(new Location(other, 0, 65, 0)));
        // y from 60 to 70 is 11 layers, so 13 × 11 × 11 = 1573 blocks.
        assertEquals(13 * 11 * 11, cuboid.getBlocks().size());
    }

    @Test
    void badTextDecodesToNull() {
        assertNull(CuboidCodec.decode(""));
        // Text with only one part, and text naming a world the server lacks (only world and
        // world_nether are added), both give null rather than an exception.
        assertNull(CuboidCodec.decode("world,0,0,0,0,0"));
        assertNull(CuboidCodec.decode("world,0,0,0,0,0;unknown,1,1,1,0,0"));
    }
}
