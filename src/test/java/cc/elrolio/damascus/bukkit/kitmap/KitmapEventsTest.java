/*
 * Runs kit-map events from start to finish on a TestServer that is started in a new temporary
 * folder for each test. Players join, commands are run as them or as the console, and the server
 * is ticked forward. The assertions then read the last chat line, the player positions, the
 * balances or the entities in the world. The file uses plain, last and click from KitmapGamesTest.
 * Tests that change a static config value set it in the lambda passed to TestServer.start and
 * restore it in a finally block, because statics outlive a single test in the same JVM.
 */
package cc.elrolio.damascus.bukkit.kitmap;

import static cc.elrolio.damascus.bukkit.kitmap.KitmapGamesTest.last;
import static cc.elrolio.damascus.bukkit.kitmap.KitmapGamesTest.plain;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.bounty.handler.IBountyHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The kit-map events that run on their own once started: the gauntlet, Simon says, bounties and kill streaks. */
class KitmapEventsTest {

    /**
     * JUnit gives each test its own empty folder, so plugin data written by one test, such as the
     * kill-streaks file, never reaches the next.
     */
    @TempDir
    File folder;

    /**
     * The checks come in order: join is refused with no spawns, start is refused with one player,
     * and after a real start Alice is moved to the only spawn.
     */
    @Test
    void theGauntletNeedsSpawnsAndLeadsItsPlayersThere() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            CraftPlayer alice = server.join("Alice");
            CraftPlayer bob = server.join("Bob");
            server.command(alice, "gauntlet join");
            // With no spawn registered yet, join is refused; plain strips the template's colour
            // codes so it can match the stored chat line.
            assertEquals(plain(GauntletConfig.NO_SPAWNS_MESSAGE), last(alice));

            // The admin stands at x=300 so that the spawn recorded next is at that column, which
            // is checked against Alice later.
            admin.teleport(new Location(admin.getWorld(), 300, 70, 300));
            server.command(admin, "gauntlet addspawn");
            assertEquals("Added gauntlet spawn #1.", last(admin));
            server.command(alice, "gauntlet join");
            server.command(admin, "gauntlet start");
            // Only Alice has joined, so the start is refused; here the template's %min%
            // placeholder is expected to render as 2.
            assertEquals(plain(GauntletConfig.NOT_ENOUGH_PLAYERS_MESSAGE.replace("%min%", "2")), last(admin));
            server.command(bob, "gauntlet join");
            assertEquals("[Gauntlet] Bob has joined the gauntlet! (2/16)", last(alice));

            // This time two players have joined, so the start goes through and the countdown
            // begins.
            server.command(admin, "gauntlet start");
            // At 20 ticks per second this covers the countdown plus two spare seconds; a 10-second
            // countdown would mean 240 ticks.
            server.tick(20 * (GauntletConfig.COUNTDOWN_SECONDS + 2));
            // Math.floor compares only the block column, so any fraction the teleport adds within
            // the block doesn't matter; on failure Alice's chat history is shown.
            assertEquals(300.0D, Math.floor(alice.getLocation().getX()), TestServer.messages(alice).toString());
            // The start broadcast fills %player_count% with 2 and must reach every participant,
            // Bob included.
            assertTrue(TestServer.messages(bob).contains(plain(GauntletConfig.START_MESSAGE.replace("%player_count%", "2"))));
        }
    }

    /**
     * The checks: a start is refused with one player, a second start is refused while a game runs,
     * and an instruction arrives after the break.
     */
    @Test
    void simonSaysNeedsTwoPlayersAndGivesInstructions() throws Exception {
        // The static's current value is saved so the finally block can put it back for later
        // tests.
        int chance = SimonSaysConfig.REAL_INSTRUCTION_CHANCE;
        // With the chance forced to 100, the check below for a line starting "Simon says: " does
        // not depend on chance.
        try (TestServer server = TestServer.start(folder, () -> SimonSaysConfig.REAL_INSTRUCTION_CHANCE = 100)) {
            CraftConsoleCommandSender console = (CraftConsoleCommandSender) server.server().getConsoleSender();
            CraftPlayer alice = server.join("Alice");
            server.command(console, "simonsays start");
            // Console output is read directly and has each § and the following character removed,
            // the same stripping that plain applies.
            assertEquals(plain(SimonSaysConfig.NOT_ENOUGH_PLAYERS), console.getMessages().get(console.getMessages().size() - 1).replaceAll("§.", ""));

            CraftPlayer bob = server.join("Bob");
            server.command(console, "simonsays start");
            // The ss alias reaches the same command; this second start lands while the game
            // started just above is running.
            server.command(console, "ss start");
            assertEquals(plain(SimonSaysConfig.ALREADY_RUNNING), console.getMessages().get(console.getMessages().size() - 1).replaceAll("§.", ""));
            // Waiting the break plus one second gives the first instruction time to be sent.
            server.tick(20 * (SimonSaysConfig.BREAK_SECONDS + 1));
            assertTrue(TestServer.messages(bob).stream().anyMatch(line -> line.startsWith("Simon says: ")), TestServer.messages(bob).toString());
            server.command(console, "simonsays stop");
            // The stop message is broadcast, so Alice receives it too, not only the console.
            assertEquals(plain(SimonSaysConfig.STOPPED_MESSAGE), last(alice));
        } finally {
            SimonSaysConfig.REAL_INSTRUCTION_CHANCE = chance;
        }
    }

    @Test
    void aBountyIsPlacedOnAPlayerAndClaimedByTheKiller() throws Exception {
        // Saved so the finally block restores the delay that other tests expect.
        String delay = BountyConfig.TIME_BEFORE_SWITCHING;
        // A one-second switching delay lets the first bounty appear soon after start.
        try (TestServer server = TestServer.start(folder, () -> BountyConfig.TIME_BEFORE_SWITCHING = "1s")) {
            CraftPlayer alice = server.join("Alice");
            CraftPlayer bob = server.join("Bob");
            IBountyHandler bounty = server.api().get(IBountyHandler.class);
            // The first bounty comes once the switching delay has passed since the start.
            server.await(bounty::isActive);
            assertTrue(bounty.isActive(), "no bounty placed");
            // The handler can put the bounty on either player, so the test works out target and
            // hunter from it instead of fixing them.
            CraftPlayer target = bounty.isCurrentBounty(alice.getUniqueId()) ? alice : bob;
            CraftPlayer hunter = target == alice ? bob : alice;
            assertTrue(TestServer.messages(hunter).stream().anyMatch(line -> line.contains("A bounty has been placed on")));

            // 100 damage is far above a player's default 20 health, so one hit kills, and the
            // hunter is the damager who gets credit.
            target.damage(100.0D, hunter);
            // Killing the target claims the bounty, so no bounty is active and the claim is
            // announced to the hunter.
            assertFalse(bounty.isActive());
            assertTrue(TestServer.messages(hunter).stream().anyMatch(line -> line.contains("has been killed by")),
                    TestServer.messages(hunter).toString());
        } finally {
            BountyConfig.TIME_BEFORE_SWITCHING = delay;
        }
    }

    @Test
    void aKillStreakRunsItsCommandsForTheKiller() throws Exception {
        // The file is written into the plugin's data folder before the server starts, so the
        // plugin finds it when it loads.
        File data = new File(folder, "plugins/Damascus");
        data.mkdirs();
        // Two streaks: "first" runs a gems command at one kill, with %player% standing for the
        // killer, and "second" gives a named diamond sword at two kills.
        Files.writeString(new File(data, "kill-streaks.yml").toPath(), String.join("\n",
                "streaks:", "  first:", "    type: COMMAND", "    kills: 1", "    commands:", "    - gems give %player% 25",
                "  second:", "    type: PHYSICAL", "    kills: 2", "    item:", "      type: DIAMOND_SWORD", "      amount: 1", "      name: '&bStreak Sword'", ""));
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer killer = server.join("Killer");
            CraftPlayer victim = server.join("Victim");
            // First kill: the COMMAND streak should add 25 gems to the kill reward.
            victim.damage(100.0D, killer);
            // The streak's 25 on top of what any kill pays.
            assertEquals(GemsConfig.KILL_REWARD_AMOUNT + 25L, server.api().get(IGemHandler.class).getBalance(killer.getUniqueId()));
            // The second kill gives the item streak's sword, dropped at his feet when his inventory is full.
            for (int slot = 0; slot < killer.getInventory().getSize(); slot++) {
                // A full stack of dirt in every slot leaves no room, so the sword from the second
                // streak has to be dropped.
                killer.getInventory().setItem(slot, new ItemStack(Material.DIRT, 64));
            }
            // A third player joins only to be the second kill, which reaches the two-kill streak.
            server.join("Other").damage(100.0D, killer);
            // The streak succeeds if a dropped diamond sword entity lies within one block of the
            // killer.
            assertTrue(killer.getWorld().getEntities().stream().anyMatch(entity -> entity instanceof Item item
                    && item.getItemStack().getType() == Material.DIAMOND_SWORD && entity.getLocation().distance(killer.getLocation()) < 1));
        }
    }

    /**
     * A game is hosted through the menu, two players join, the game is force-started, and after
     * the countdown Alice stands at the arena's spawn.
     */
    @Test
    void aHostedMiniGameTakesItsPlayersToTheArena() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            CraftPlayer alice = server.join("Alice");
            CraftPlayer bob = server.join("Bob");
            server.command(alice, "game join");
            // Before anything is hosted, joining fails with NO_GAME_MESSAGE.
            assertEquals(plain(MiniGameConfig.NO_GAME_MESSAGE), last(alice));

            server.command(admin, "game createarena FFA Pit");
            // The spawn added next records the admin's position, x=400, which Alice's position is
            // compared with at the end.
            admin.teleport(new Location(admin.getWorld(), 400, 70, 400));
            server.command(admin, "game addspawn FFA Pit");
            // The host menu shows one icon per game type, FFA first.
            server.command(admin, "game host");
            KitmapGamesTest.click(server, admin, 10);
            assertTrue(last(alice).startsWith("Game - Admin is hosting"), last(alice));

            server.command(alice, "game join");
            // The second join by the same player is refused with ALREADY_JOINED_MESSAGE.
            server.command(alice, "game join");
            assertEquals(plain(MiniGameConfig.ALREADY_JOINED_MESSAGE), last(alice));
            server.command(bob, "game join");
            server.command(admin, "game forcestart");
            // The countdown plus two spare seconds, at 20 ticks per second.
            server.tick(20 * (MiniGameConfig.COUNTDOWN_SECONDS + 2));
            assertEquals(400.0D, Math.floor(alice.getLocation().getX()), TestServer.messages(alice).toString());
        }
    }

    /**
     * An arena deleted after a game is hosted leaves it unable to start, so force-starting ends
     * the game and removes it.
     */
    @Test
    void aMiniGameWhoseOnlyArenaIsDeletedBeforeTheStartIsClosed() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            CraftPlayer alice = server.join("Alice");
            server.command(admin, "game createarena FFA Pit");
            // No teleport first, so the spawn is wherever the admin joined; it is deleted before
            // it matters.
            server.command(admin, "game addspawn FFA Pit");
            server.command(admin, "game host");
            KitmapGamesTest.click(server, admin, 10);
            server.command(alice, "game join");
            server.command(admin, "game deletearena FFA Pit");
            server.command(admin, "game forcestart");
            // Alice, the only player who joined, gets the force-ended message.
            assertEquals(plain(MiniGameConfig.FORCE_ENDED_MESSAGE), last(alice));
            server.command(alice, "game join");
            // The game has been closed, so joining again finds no hosted game.
            assertEquals(plain(MiniGameConfig.NO_GAME_MESSAGE), last(alice));
        }
    }
}
