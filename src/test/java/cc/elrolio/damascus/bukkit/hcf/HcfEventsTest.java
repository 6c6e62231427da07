/*
 * Drives four HCF events end to end in a TestServer: an operator sets each one up and starts it by
 * command. The test then moves players, fires block events and advances ticks. Finally it looks in
 * the players' recorded messages for the announcements the events send. The admin helper creates
 * an op standing at (50, 64, 50), clear of the zones the tests build near the origin, and saw
 * matches any received message containing the given text.
 */
package cc.elrolio.damascus.bukkit.hcf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Destroy the core, outposts, fury and mini events, from the staff command to the players' result. */
class HcfEventsTest {

    @TempDir
    File folder;

    private static boolean saw(CraftPlayer player, String text) {
        return TestServer.messages(player).stream().anyMatch(line -> line.contains(text));
    }

    private static CraftPlayer admin(TestServer server) throws Exception {
        CraftPlayer admin = server.join("Admin");
        admin.setOp(true);
        admin.teleport(new Location(admin.getWorld(), 50, 64, 50));
        return admin;
    }

    @Test
    void dtcCoreIsPlacedStartedAndDestroyedByTheAttackers() throws Exception {
        // CORE_HEALTH is a static setting that outlives the server, so its value is kept here and
        // put back in the finally block for later tests.
        int health = DTCConfig.CORE_HEALTH;
        // The start callback sets the core to one hit of health, so a single break by the attacker
        // destroys it.
        try (TestServer server = TestServer.start(folder, () -> DTCConfig.CORE_HEALTH = 1)) {
            CraftPlayer admin = admin(server);
            CraftPlayer attacker = server.join("Attacker");
            CraftPlayer defender = server.join("Defender");
            server.command(attacker, "team create Red");
            server.command(defender, "team create Blue");

            // Looking straight down at a block under the admin's feet.
            Block core = admin.getWorld().getBlockAt(50, 63, 50);
            core.setType(Material.STONE);
            // Pitch 90 faces straight down from (50.5, 64, 50.5), so the stone at (50, 63, 50) is
            // the block dtc create takes as the core.
            admin.teleport(new Location(admin.getWorld(), 50.5, 64, 50.5, 0f, 90f));
            server.command(admin, "dtc create Core");
            server.command(admin, "dtc start Core Red Blue");
            assertTrue(saw(attacker, "[DTC] Core has started!"));

            server.call(new BlockBreakEvent(core, defender));
            assertTrue(saw(attacker, "Attackers: Red vs Defenders: Blue"));
            // The attacker's break is cancelled, so the block stays, yet the core counts as
            // destroyed and the defending team is told.
            assertTrue(server.call(new BlockBreakEvent(core, attacker)).isCancelled());
            assertTrue(saw(defender, "[DTC] Red destroyed the core of Blue in Core!"));
        } finally {
            DTCConfig.CORE_HEALTH = health;
        }
    }

    @Test
    void outpostIsCapturedByATeamStandingInItsZone() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            server.command(admin, "koth create Kitmap-Outpost");
            server.command(admin, "koth givewand");
            admin.setItemInHand(admin.getInventory().getItem(admin.getInventory().first(Material.DIAMOND_HOE)));
            // The wand's left click and right click mark the two corners of the zone, (0, 60, 0)
            // and (5, 70, 5), which setcapzone then uses.
            server.call(new PlayerInteractEvent(admin, Action.LEFT_CLICK_BLOCK, admin.getItemInHand(), admin.getWorld().getBlockAt(0, 60, 0), BlockFace.UP));
            server.call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, admin.getItemInHand(), admin.getWorld().getBlockAt(5, 70, 5), BlockFace.UP));
            server.command(admin, "koth setcapzone Kitmap-Outpost");

            CraftPlayer raider = server.join("Raider");
            server.command(raider, "team create Raiders");
            // (2.5, 64, 2.5) lies inside that zone, while the admin at (50, 64, 50) is outside it.
            raider.teleport(new Location(raider.getWorld(), 2.5, 64, 2.5));
            // The Kitmap outpost's percentage is set to 99.95 before the wait, so 80 ticks of the
            // raider holding the zone are enough to take control.
            server.command(admin, "outpost setpercentage Kitmap 99.95");
            server.tick(80);
            // The supplier prints all the admin's messages if the assertion fails.
            assertTrue(saw(admin, "[Outpost] Raiders has gained control of the Kits Outpost!"), () -> TestServer.messages(admin).toString());
            server.command(admin, "outpost debug");
            assertTrue(saw(admin, "Controller: Raiders"));
        }
    }

    @Test
    void furyZoneIsTakenByTheOnlyTeamInIt() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            server.command(admin, "fury start");
            // With no zone yet, fury start is refused.
            assertEquals("You must create at least one zone first.", TestServer.messages(admin).get(TestServer.messages(admin).size() - 1));

            CraftPlayer raider = server.join("Raider");
            server.command(raider, "team create Raiders");
            // The raider stands on the admin's spot, which addzone then makes the zone Middle; the
            // admin leaves for (500, 64, 500), so Raiders is the only team inside.
            raider.teleport(admin.getLocation());
            server.command(admin, "fury addzone Middle");
            admin.teleport(new Location(admin.getWorld(), 500, 64, 500));
            server.command(admin, "fury start");
            server.tick(40);
            assertTrue(saw(admin, "[Fury] Raiders has captured the zone Middle!"), () -> TestServer.messages(admin).toString());
        }
    }

    @Test
    void miningFrenzyScoresOresOnlyWhileItRuns() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer miner = server.join("Miner");
            // Out in the wilderness, where anyone may mine.
            Block ore = miner.getWorld().getBlockAt(3000, 10, 3000);
            ore.setType(Material.DIAMOND_ORE);
            server.call(new BlockBreakEvent(ore, miner));
            // Before the event starts, breaking ore must not send the progress message, matched
            // without its first two characters.
            assertTrue(TestServer.messages(miner).isEmpty() || !saw(miner, MiniEventConfig.PROGRESS_MESSAGE.substring(2)));

            server.command(admin, "minievent start MINING_FRENZY");
            assertTrue(saw(miner, "Mining Frenzy"));
            // The same block is broken again, since firing the event did not remove it; now that
            // the event runs, the break scores a point.
            server.call(new BlockBreakEvent(ore, miner));
            assertTrue(saw(miner, "You have obtained a point towards this event!"));

            server.command(admin, "minievent start RAGE");
            // Only one mini event may run at a time.
            assertEquals("A mini event is already active.", TestServer.messages(admin).get(TestServer.messages(admin).size() - 1));
            server.command(admin, "minievent stop");
            assertTrue(saw(miner, "The latest mini-event has been cancelled!"));
            List<String> seen = TestServer.messages(admin);
            server.command(admin, "minievent stop");
            // The second stop, with nothing running, adds exactly one message to the admin; its
            // text is not checked.
            assertEquals(seen.size() + 1, TestServer.messages(admin).size());
        }
    }
}
