/*
 * Runs each progression and reward feature on its own TestServer, driving it through chat
 * commands, teleports and hand-built Bukkit events, then checking what players were told, what
 * they carry, and the blocks and entities in the world. Message checks use the helpers imported
 * from RewardsTest: saw looks for a substring in any message, last reads only the newest one, and
 * admin joins an operator named Admin. Tests that change a static config field keep the old value
 * first and restore it in a finally block, because the field outlives the server and would
 * otherwise carry into later tests.
 */
package cc.elrolio.damascus.bukkit.general;

import static cc.elrolio.damascus.bukkit.general.RewardsTest.admin;
import static cc.elrolio.damascus.bukkit.general.RewardsTest.last;
import static cc.elrolio.damascus.bukkit.general.RewardsTest.saw;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.api.airdrop.wrapper.AirdropWrapper;
import cc.elrolio.damascus.api.treasurechest.handler.ITreasureChestHandler;
import cc.elrolio.damascus.api.treasurechest.wrapper.TreasureChestWrapper;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.config.KillTagConfig;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.config.TreasureCoveConfig;
import cc.elrolio.damascus.bukkit.general.airdrop.handler.AirdropHandler;
import cc.elrolio.damascus.bukkit.general.team.ClaimWand;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What players earn as they play: battle pass, quests, logins, playtime, ratio, kill tags, totems, bosses, airdrops, treasure. */
class ProgressRewardsTest {

    /**
     * JUnit gives each test method a fresh temporary directory, which is handed to
     * TestServer.start as the server's folder.
     */
    @TempDir
    File folder;

    @Test
    void battlePassChallengeIsCompletedByVisitingTheEnd() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Bob");
            player.teleport(server.server().getWorld("world_the_end").getSpawnLocation());
            // The message supplier runs only if the assertion fails, and then prints everything
            // Bob was sent.
            assertTrue(saw(player, "Challenge completed: Visit The End (+400 XP)"), () -> TestServer.messages(player).toString());
        }
    }

    @Test
    void questsAreCompletedByJoiningATeamAndThenByTeamDeposits() throws Exception {
        // The quest flag is switched on through the start callback, and the finally block turns it
        // off again because the flag is static.
        try (TestServer server = TestServer.start(folder, () -> QuestConfig.ENABLED = true)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(player, "team create Alpha");
            // await is given the same check that the next line asserts, so the assertion runs
            // after the completion message has been seen.
            server.await(() -> saw(player, "You completed Create or Join a Team!"));
            assertTrue(saw(player, "You completed Create or Join a Team!"), () -> TestServer.messages(player).toString());

            // Home and land come next, then money deposited into the team counts by its amount.
            server.command(player, "team deposit all");
            // Buys a claim from 2000,2000 to 2009,2009, a 10 by 10 area; the teleport to 2005,2005
            // puts Bob inside it before he sets the team home.
            ClaimWand.buy(server, player, 2000, 2000, 2009, 2009);
            player.teleport(new Location(player.getWorld(), 2005, 70, 2005));
            server.command(player, "team sethome");
            server.await(() -> saw(player, "You completed Claim Land!"));
            // Admin gives Bob 1200 so that both deposits of 600 can go through.
            server.command(admin, "economy add Bob 1200");
            server.command(player, "team deposit 600");
            // After the first deposit the quest stands at 600 of 1000. The second deposit brings
            // the total to 1200, which passes the goal and completes it.
            assertTrue(saw(player, "Deposit Money - 600/1000"), () -> TestServer.messages(player).toString());
            server.command(player, "team deposit 600");
            assertTrue(saw(player, "You completed Deposit Money!"), () -> TestServer.messages(player).toString());
        } finally {
            QuestConfig.ENABLED = false;
        }
    }

    @Test
    void dailyLoginPaysTheFirstDayAndStaffResetTheStreak() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.await(() -> saw(player, "Daily Login - Day 1"));
            // Once await has seen the start of the message, this checks the full first-day text,
            // including the amount paid.
            assertTrue(saw(player, "Daily Login - Day 1, you received $1,000!"));

            // Forced bonuses advance the streak; day 4 gives 16 experience bottles.
            for (int day = 2; day <= 4; day++) {
                // Runs for days 2, 3 and 4, which is three forced bonuses on top of the day 1
                // bonus paid on join.
                server.command(admin, "dailyloginbonus Bob");
            }
            // Bukkit's contains with an amount passes when the stacks of that material add up to
            // at least 16. On failure, the supplier dumps the inventory.
            assertTrue(player.getInventory().contains(Material.EXP_BOTTLE, 16), () -> Arrays.toString(player.getInventory().getContents()));
            server.command(admin, "dailyloginbonus reset Bob");
            assertEquals("Reset the login streak of Bob.", last(admin));
        }
    }

    @Test
    void playtimeAndRatioAreReportedForAPlayer() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "playtime check Bob");
            // A player who has just joined has no recorded time and no kills or deaths, so no
            // ratio can be given yet.
            assertEquals("Bob has played for 0 hours and 0 minutes.", last(admin));
            server.command(admin, "ratio check Bob");
            assertEquals("There is not enough data to calculate the ratio of Bob.", last(admin));

            // A hit of 100 damage credited to Admin gives the ratio something to count. The bare
            // ratio command then replies about Admin, so the reply names Admin and is no longer
            // the not-enough-data text.
            player.damage(100.0, admin);
            server.command(admin, "ratio");
            assertTrue(last(admin).contains("Admin") && !last(admin).startsWith("There is not enough"), last(admin));
        }
    }

    @Test
    void killTagIsEquippedFromTheMenuOnceUnlocked() throws Exception {
        // Keeps the configured tiers so that the finally block can put them back.
        List<String> tiers = KillTagConfig.TIERS;
        // Sets two tiers for the test: the first is unlocked at 0 kills and the second needs 10.
        try (TestServer server = TestServer.start(folder, () -> KillTagConfig.TIERS = List.of("0|&7Fresh|&7Fresh", "10|&aRookie|&aRookie"))) {
            CraftPlayer player = server.join("Bob");
            server.command(player, "killtags");
            // Slot 11 holds the second tier, and Bob has 0 of the 10 kills it needs, so the click
            // is refused.
            RewardsTest.click(server, player, 11);
            assertEquals("You need 10 kills to unlock that tag, you have 0.", last(player));
            // Slot 10 holds the first tier, which needs no kills, so it is equipped.
            RewardsTest.click(server, player, 10);
            assertEquals("You equipped the tag Fresh.", last(player));
        } finally {
            KillTagConfig.TIERS = tiers;
        }
    }

    @Test
    void totemIsPlacedByTeamMembersOnly() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            CraftPlayer player = server.join("Bob");
            // Gives Bob one totem, which hold then puts in his hand as a beacon.
            server.command(admin, "totem give Bob 1");
            RewardsTest.hold(player, Material.BEACON);
            Block block = player.getWorld().getBlockAt(3000, 64, 3000);
            player.teleport(new Location(player.getWorld(), 3001, 64, 3000));
            // The place event is built by hand with the held item and then fired. The handler's
            // answer shows in the event's cancelled flag and in the message Bob receives.
            BlockPlaceEvent refused = server.call(new BlockPlaceEvent(block, block.getState(), block.getRelative(0, -1, 0), player.getItemInHand(), player, true));
            assertTrue(refused.isCancelled());
            assertEquals("You must be in a team to place a totem.", last(player));

            server.command(player, "team create Alpha");
            // Now that Bob is in a team, the placement fails on the next rule: 3000,64,3000 is not
            // inside Alpha's claim.
            server.call(new BlockPlaceEvent(block, block.getState(), block.getRelative(0, -1, 0), player.getItemInHand(), player, true));
            assertEquals("A totem can only be placed inside the claim of your team.", last(player));

            // Lifts the claim rule so that the placement is accepted; the finally block sets it
            // back to true.
            TotemConfig.REQUIRE_OWN_CLAIM = false;
            BlockPlaceEvent placed = server.call(new BlockPlaceEvent(block, block.getState(), block.getRelative(0, -1, 0), player.getItemInHand(), player, true));
            assertEquals("You placed a totem, it grants buffs to your team members nearby.", last(player), () -> TestServer.messages(player).toString());
            assertFalse(placed.isCancelled());

            // Up to the team's limit, and a broken totem goes back to the inventory.
            for (int x = 3001; x <= 3003; x++) {
                // Makes three more placements at x 3001 to 3003. With one totem already down, two
                // are accepted, and the third would be a fourth totem, so it is refused with the
                // limit of 3.
                Block next = player.getWorld().getBlockAt(x, 64, 3002);
                server.call(new BlockPlaceEvent(next, next.getState(), next.getRelative(0, -1, 0), player.getItemInHand(), player, true));
            }
            assertEquals("Your team can only have 3 totems.", last(player));
            // Firing a place event does not put a block in the world, so the test sets a beacon at
            // the first totem's spot for the break event to find.
            block.setType(Material.BEACON);
            server.call(new BlockBreakEvent(block, player));
            assertEquals("You removed the totem.", last(player));
            // Breaking the totem hands it back to Bob as a beacon item.
            assertTrue(player.getInventory().contains(Material.BEACON));

            // The team's menu shows each totem's charge with one percent sign.
            server.command(player, "totem");
            // Slot 10 of the opened menu holds the first totem's item.
            List<String> lore = player.getOpenInventory().getTopInventory().getItem(10).getItemMeta().getLore();
            // Colour codes are stripped before matching, so a line such as "Charge: 50 (50%)"
            // passes and a line with a doubled percent sign fails.
            assertTrue(lore.stream().map(ChatColor::stripColor).anyMatch(line -> line.matches("Charge: \\d+ \\(\\d+%\\)")), lore.toString());
        } finally {
            TotemConfig.REQUIRE_OWN_CLAIM = true;
        }
    }

    @Test
    void bossIsSpawnedAndListed() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            server.command(admin, "bosses spawn dragon");
            // Only the reply to this second spawn is checked, because last returns just the newest
            // message.
            server.command(admin, "bosses spawn GIANT");
            assertTrue(last(admin).startsWith("Spawned the boss"), last(admin));
            server.command(admin, "bosses list");
            // Each listed boss carries its position after " at ".
            assertTrue(last(admin).contains(" at "), last(admin));
        }
    }

    @Test
    void airdropIsLaunchedTrackedLandsFilledAndDespawns() throws Exception {
        // Keeps the despawn time, which the test later sets to zero and the finally block
        // restores.
        long despawn = AirdropConfig.DESPAWN_SECONDS;
        try (TestServer server = TestServer.start(folder, () -> AirdropConfig.ENABLED = true)) {
            CraftPlayer admin = admin(server);
            server.command(admin, "airdrop track");
            assertEquals("There is no active airdrop.", last(admin));

            CraftPlayer player = server.join("Bob");
            player.teleport(new Location(player.getWorld(), 0.5, 64, 0.5));
            // Builds a stone column at 10,0 from y 0 to 63, so the ground under the drop's target
            // is solid.
            for (int y = 0; y < 64; y++) {
                player.getWorld().getBlockAt(10, y, 0).setType(Material.STONE);
            }
            // The target lies 10 blocks along positive x from Bob at 0.5,0.5, which Minecraft
            // calls East, and that gives the tracking reply.
            server.command(admin, "airdrop launchat 10 0");
            assertEquals("Launched an airdrop at 10, 0.", last(admin));
            server.command(player, "airdrop track");
            assertEquals("Airdrop - The supply drop is 10 blocks away to the East.", last(player));

            // Casts to the concrete handler to reach its active drops and the entity of a drop.
            AirdropHandler handler = (AirdropHandler) server.api().get(IAirdropHandler.class);
            AirdropWrapper drop = handler.getActiveDrops().iterator().next();
            // Moves the drop's entity onto the centre of its target block, so await only has to
            // wait for the landing to register.
            handler.findEntity(drop).teleport(drop.getTarget().clone().add(0.5, 0.5, 0.5));
            server.await(drop::isLanded);
            Block block = drop.getTarget().getBlock();
            assertEquals(Material.CHEST, block.getType());
            // The landed chest must hold at least one item.
            assertTrue(Arrays.stream(((Chest) block.getState()).getBlockInventory().getContents()).anyMatch(Objects::nonNull));

            // A despawn time of zero makes the landed drop due for removal. await waits for that,
            // after which the chest block is air again.
            AirdropConfig.DESPAWN_SECONDS = 0L;
            server.await(() -> handler.getActiveDrops().isEmpty());
            assertEquals(Material.AIR, block.getType());
            assertEquals("Airdrop - The supply drop at 10, 0 has despawned.", last(player));
        } finally {
            AirdropConfig.ENABLED = false;
            AirdropConfig.DESPAWN_SECONDS = despawn;
        }
    }

    @Test
    void treasureChestIsCreatedOnTheChestLookedAt() throws Exception {
        // Keeps the default respawn time. The server starts with 1 second so that the opened chest
        // is ready again quickly.
        long respawn = TreasureChestConfig.DEFAULT_RESPAWN_SECONDS;
        try (TestServer server = TestServer.start(folder, () -> TreasureChestConfig.DEFAULT_RESPAWN_SECONDS = 1L)) {
            CraftPlayer admin = admin(server);
            admin.getWorld().getBlockAt(0, 63, 0).setType(Material.CHEST);
            // A pitch of 90 makes Admin look straight down at the chest one block below his feet
            // before the create command runs.
            admin.teleport(new Location(admin.getWorld(), 0.5, 64, 0.5, 0f, 90f));
            server.command(admin, "treasurechest create T1");
            assertEquals("Created the treasure chest T1.", last(admin));
            server.command(admin, "treasurechest list");
            assertTrue(last(admin).startsWith("T1 - "), last(admin));

            // Once opened and respawned, the hologram says the chest is ready again.
            admin.getInventory().addItem(new ItemStack(Material.DIAMOND));
            // Saves loot for T1 after a diamond has been added to Admin's inventory.
            server.command(admin, "treasurechest saveloot T1");
            // Opening the chest with a right click makes it not ready until its 1 second respawn
            // has passed.
            RewardsTest.rightClick(server, admin, admin.getWorld().getBlockAt(0, 63, 0));
            TreasureChestWrapper chest = server.api().get(ITreasureChestHandler.class).findChest("T1").orElseThrow();
            assertFalse(chest.isReady());
            server.await(chest::isReady);
            // Bukkit's stripColor returns null for an entity with no custom name, and equals on
            // null is false, so entities without a name never match.
            assertTrue(admin.getWorld().getEntities().stream()
                    .anyMatch(entity -> "Click to open!".equals(ChatColor.stripColor(entity.getCustomName()))));
        } finally {
            TreasureChestConfig.DEFAULT_RESPAWN_SECONDS = respawn;
        }
    }

    @Test
    void treasureCoveFindsTheChestsInTheRegionSelectedWithTheWand() throws Exception {
        // Keeps both item counts, which are set to zero later and restored in finally.
        int min = TreasureCoveConfig.CHEST_ITEMS_MIN;
        int max = TreasureCoveConfig.CHEST_ITEMS_MAX;
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = admin(server);
            admin.getWorld().getBlockAt(2, 63, 2).setType(Material.CHEST);
            server.command(admin, "treasure save");
            // Saving is refused while no corners are selected.
            assertEquals("You must select both corners of the region first.", last(admin));

            server.command(admin, "koth givewand");
            RewardsTest.hold(admin, Material.DIAMOND_HOE);
            // The left click sets one corner at 0,60,0 and the right click sets the other at
            // 5,70,5. The chest at 2,63,2 lies inside that box, so one chest is found.
            server.call(new PlayerInteractEvent(admin, Action.LEFT_CLICK_BLOCK, admin.getItemInHand(), admin.getWorld().getBlockAt(0, 60, 0), BlockFace.UP));
            server.call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, admin.getItemInHand(), admin.getWorld().getBlockAt(5, 70, 5), BlockFace.UP));
            server.command(admin, "treasure save");
            server.command(admin, "treasure rescanchests");
            assertEquals("Found 1 chests in the treasure cove.", last(admin));

            // With both item counts at zero, a refill still puts one item in each chest.
            TreasureCoveConfig.CHEST_ITEMS_MIN = 0;
            TreasureCoveConfig.CHEST_ITEMS_MAX = 0;
            server.command(admin, "treasure saveloot cove");
            server.command(admin, "treasure respawnchests");
            assertEquals("Refilled 1 chests in the treasure cove.", last(admin));
            Chest chest = (Chest) admin.getWorld().getBlockAt(2, 63, 2).getState();
            // Counts the non-empty slots of the refilled chest, which must come to exactly one.
            assertEquals(1, Arrays.stream(chest.getBlockInventory().getContents()).filter(Objects::nonNull).count());
        } finally {
            TreasureCoveConfig.CHEST_ITEMS_MIN = min;
            TreasureCoveConfig.CHEST_ITEMS_MAX = max;
        }
    }
}
