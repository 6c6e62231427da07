/*
 * Tests the glowstone mountain on a started server: an op runs setarea to get a wand, marks two
 * corners and saves them, and reset then fills that box with glowstone. A reset before any area is
 * set only replies. Wand clicks are sent as PlayerInteractEvents through server.call.
 */
package cc.elrolio.damascus.bukkit.general.glowstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.TestServer;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The glowstone mountain: an area picked with its wand is filled with glowstone on reset. */
class GlowstoneMountainTest {

    @TempDir
    File folder;

    /**
     * Returns the newest message the player got; an empty list throws an index error.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void anAreaSetWithTheWandIsFilledOnReset() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            World world = server.server().getWorld("world");
            server.command(admin, "glowstonemountain setarea");
            // The wand is found by type as the diamond hoe that setarea put in the inventory.
            ItemStack wand = admin.getInventory().getItem(admin.getInventory().first(Material.DIAMOND_HOE));

            // A left click marks one corner at (3000, 60, 3000) and a right click marks the other
            // at (3002, 61, 3001).
            server.call(new PlayerInteractEvent(admin, Action.LEFT_CLICK_BLOCK, wand, world.getBlockAt(3000, 60, 3000), BlockFace.UP));
            server.call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, wand, world.getBlockAt(3002, 61, 3001), BlockFace.UP));
            admin.setSneaking(true);
            // A left click in the air while sneaking, with no block, saves the two marked corners
            // as the area.
            server.call(new PlayerInteractEvent(admin, Action.LEFT_CLICK_AIR, wand, null, BlockFace.SELF));
            assertTrue(last(admin).endsWith("You have updated the area for the Glowstone Mountain."), last(admin));

            server.command(admin, "glowstonemountain reset");
            // (3001, 61, 3001) lies between the corners and turns to glowstone; (3003, 61, 3001)
            // is one past the corner's x of 3002 and stays air, so the fill ends at the corner.
            assertEquals(Material.GLOWSTONE, world.getBlockAt(3001, 61, 3001).getType());
            assertEquals(Material.AIR, world.getBlockAt(3003, 61, 3001).getType());
            assertEquals("Glowstone Mountain has been reset!", last(admin));
        }
    }

    @Test
    void resetWithNoAreaSetSaysSo() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);

            server.command(admin, "glowstonemountain reset");
            assertEquals("The area for the Glowstone Mountain has not been set.", last(admin));
        }
    }
}
