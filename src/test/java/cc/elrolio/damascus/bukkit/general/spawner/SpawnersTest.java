/*
 * Runs a real test server on a temporary folder and fires Bukkit events straight at it to check
 * spawner handling. A crowbar handed out by command pries a spawner loose, and a placed spawner's
 * placer is stored on disk and named when someone else breaks it. A placer who breaks their own
 * spawner gets a tagged item back, and spawner grounds built from two wand corners greet players
 * who enter and cancel PvP. The spawner helper builds the block and the last helper reads the
 * newest chat line that each check compares.
 */
package cc.elrolio.damascus.bukkit.general.spawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Crowbars, the spawner tracker and the spawner grounds, out in the wilderness. */
class SpawnersTest {

    /**
     * JUnit injects a temporary directory for the test, and the restart test starts its second
     * server on this same folder so that stored spawner data is read back.
     */
    @TempDir
    File folder;

    /**
     * Reads the newest message the player received; with no messages the index is -1 and List.get
     * throws, so every caller expects at least one reply.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    /**
     * Puts a zombie spawner at (x, 64, 3000) in "world"; the tests use x 3000 or 3002, and the
     * coordinates asserted in break messages come from here.
     */
    private static Block spawner(TestServer server, int x) {
        Block block = server.server().getWorld("world").getBlockAt(x, 64, 3000);
        block.setType(Material.MOB_SPAWNER);
        ((CreatureSpawner) block.getState()).setSpawnedType(EntityType.ZOMBIE);
        return block;
    }

    @Test
    void aGivenCrowbarPrisesOutASpawner() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            CraftPlayer player = server.join("Steve");
            admin.setOp(true);
            server.command(admin, "crowbar give Steve 1");
            // The crowbar is looked up as the first diamond hoe in Steve's inventory, so the test
            // depends on the give command handing out a diamond hoe; first returns -1 when none is
            // present.
            ItemStack crowbar = player.getInventory().getItem(player.getInventory().first(Material.DIAMOND_HOE));
            player.setItemInHand(crowbar);
            // Steve stands at (3000, 65, 3001), right beside the spawner that is about to be built
            // at (3000, 64, 3000).
            player.teleport(server.server().getWorld("world").getBlockAt(3000, 65, 3001).getLocation());
            Block block = spawner(server, 3000);

            // A right click on the top face with the crowbar in hand; the block must end as air
            // and a spawner item must lie among the world's entities.
            server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, crowbar, block, BlockFace.UP));
            assertEquals(Material.AIR, block.getType());
            assertTrue(block.getWorld().getEntities().stream().anyMatch(entity -> entity instanceof Item
                    && ((Item) entity).getItemStack().getType() == Material.MOB_SPAWNER));
        }
    }

    @Test
    void aPlacedSpawnerIsRememberedAcrossARestartAndItsBreakerNamed() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer placer = server.join("Placer");
            Block block = spawner(server, 3000);
            ItemStack item = new ItemStack(Material.MOB_SPAWNER);
            // The item carries the spawner type tag ZOMBIE, which the placement message is
            // expected to show as "Zombie".
            ItemTagUtil.write(item, "damascus-spawner-type", "ZOMBIE");
            server.call(new BlockPlaceEvent(block, block.getState(), block.getRelative(0, -1, 0), item, placer, true));
            assertTrue(last(placer).startsWith("You placed a Zombie spawner"), last(placer));
        }
        // A second server on the same folder: the block is rebuilt by the helper, but the placer's
        // name can only come from what the first server stored.
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer placer = server.join("Placer");
            CraftPlayer breaker = server.join("Breaker");
            Block block = spawner(server, 3000);
            server.call(new BlockBreakEvent(block, breaker));
            assertEquals("You broke a spawner placed by Placer.", last(breaker));
            // The reported coordinates 3000, 64, 3000 are those of the spawner built by the
            // helper.
            assertTrue(last(placer).contains("Breaker broke your Zombie spawner at 3000, 64, 3000"), last(placer));
        }
    }

    @Test
    void thePlacerBreakingTheirOwnSpawnerGetsItBackTagged() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer placer = server.join("Placer");
            Block block = spawner(server, 3002);
            // The placed item here carries no tag, so the ZOMBIE tag expected on the refund is not
            // copied from the item that was placed.
            server.call(new BlockPlaceEvent(block, block.getState(), block.getRelative(0, -1, 0), new ItemStack(Material.MOB_SPAWNER), placer, true));
            server.call(new BlockBreakEvent(block, placer));
            assertEquals("Your spawner was returned to your inventory.", last(placer));
            ItemStack refund = placer.getInventory().getItem(placer.getInventory().first(Material.MOB_SPAWNER));
            assertEquals("ZOMBIE", ItemTagUtil.read(refund, "damascus-spawner-type"));
        }
    }

    @Test
    void spawnerGroundsMadeFromASelectionGreetPlayersAndStopPvp() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            CraftPlayer victim = server.join("Victim");
            admin.setOp(true);
            World world = server.server().getWorld("world");
            ItemStack wand = server.api().get(IEventSelectionHandler.class).getSelectionWand();
            // The first create runs before any corner is chosen and must be refused.
            server.command(admin, "spawnergrounds create Grounds");
            assertEquals("You must select both corners of the area first.", last(admin));
            // Left click picks (3000, 0, 3000) and right click picks (3020, 255, 3020), a 21 by 21
            // column covering the full build height.
            server.call(new PlayerInteractEvent(admin, Action.LEFT_CLICK_BLOCK, wand, world.getBlockAt(3000, 0, 3000), BlockFace.UP));
            server.call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, wand, world.getBlockAt(3020, 255, 3020), BlockFace.UP));
            server.command(admin, "spawnergrounds create Grounds");
            assertEquals("Created the spawner grounds Grounds.", last(admin));

            // The victim starts at x 2990, outside the area; the move event to x 3001 crosses
            // inside and triggers the greeting. The teleport afterwards makes the real position
            // match.
            victim.teleport(world.getBlockAt(2990, 64, 3010).getLocation());
            server.call(new PlayerMoveEvent(victim, victim.getLocation(), world.getBlockAt(3001, 64, 3010).getLocation()));
            assertEquals("You entered the spawner grounds Grounds.", last(victim));
            victim.teleport(world.getBlockAt(3001, 64, 3010).getLocation());

            // server.call returns the fired event, so its cancellation can be read; the refusal
            // goes to the attacker, not the victim.
            EntityDamageByEntityEvent hit = server.call(new EntityDamageByEntityEvent(admin, victim, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 2.0));
            assertTrue(hit.isCancelled());
            assertEquals("PvP is disabled inside the spawner grounds.", last(admin));
        }
    }
}
