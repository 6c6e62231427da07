/*
 * Exercises the timed server events, from staff commands to what players go through, on a
 * TestServer: KOTH, Citadel, mini KOTH, Conquest, Kill the King, SOTW and EOTW. Capture zones are
 * picked by firing wand clicks through selectZone. Event state is read through the API's event
 * cache handlers, and await polls for progress made by the server's tasks. The Conquest test
 * starts two servers on the same folder in turn, so the second must load what the first stored.
 * The schedule test replaces static KothScheduleConfig fields before start and restores them in
 * finally.
 */
package cc.elrolio.damascus.bukkit.general.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.event.Event;
import cc.elrolio.damascus.api.event.EventType;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.event.wrapper.EventWrapper;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.general.team.ClaimWand;

import java.io.File;
import java.net.InetAddress;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The timed server events, each from a staff command to what players see and go through. */
class ServerEventsTest {

    @TempDir
    File folder;

    /** Selects the zone from (0, 60, 0) to (5, 70, 5) with the wand that /koth givewand hands out. */
    private static void selectZone(TestServer server, CraftPlayer admin) {
        // The wand lands somewhere in the inventory as a diamond hoe, so its slot is found with
        // first and the item is put in hand before clicking.
        server.command(admin, "koth givewand");
        admin.setItemInHand(admin.getInventory().getItem(admin.getInventory().first(Material.DIAMOND_HOE)));
        // The two corners are set by firing interact events directly: a left click on (0, 60, 0),
        // then a right click on (5, 70, 5).
        server.call(new PlayerInteractEvent(admin, Action.LEFT_CLICK_BLOCK, admin.getItemInHand(),
                admin.getWorld().getBlockAt(0, 60, 0), BlockFace.UP));
        server.call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, admin.getItemInHand(),
                admin.getWorld().getBlockAt(5, 70, 5), BlockFace.UP));
    }

    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void kothIsCreatedZonedStartedAndCapturedByAPlayerHoldingItsZone() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            // The admin stands at (50, 64, 50), outside the zone, so only the capper can be
            // counted as holding it.
            admin.teleport(new Location(admin.getWorld(), 50, 64, 50));
            CraftPlayer capper = server.join("Capper");
            // The capper joins a team so that the capture broadcast can name it, as in Capper
            // [Raiders].
            server.command(capper, "team create Raiders");

            server.command(admin, "koth create Hill");
            selectZone(server, admin);
            // setcapzone takes the wand selection made just before it, so selectZone must run
            // first.
            server.command(admin, "koth setcapzone Hill");
            assertEquals("Palisade ⎜ You have updated the Hill koths capture zone.", last(admin));
            server.command(admin, "koth start Hill");
            assertTrue(TestServer.messages(capper).stream().anyMatch(line -> line.endsWith("Hill KOTH")));

            // The point (2.5, 64, 2.5) lies inside the box from (0, 60, 0) to (5, 70, 5).
            capper.teleport(new Location(capper.getWorld(), 2.5, 64, 2.5));
            IEventCacheHandler events = server.api().get(IKothEventHandler.class).getEventCacheHandler();
            // The capper is registered by the server's own tasks, so the test polls the cached
            // Hill event until it names this player.
            server.await(() -> events.getFromCache("Hill").orElseThrow().isCapper(capper.getUniqueId()));
            assertTrue(TestServer.messages(capper).contains("[KingOfTheHill] Attempted to control Hill."));

            // Setting the end time one millisecond in the past lets the next check finish the
            // capture without waiting out the real timer.
            events.getFromCache("Hill").orElseThrow().setCaptureEndsAt(System.currentTimeMillis() - 1);
            // Once the event turns inactive, the capture broadcast must be the admin's latest
            // message.
            server.await(() -> !events.getFromCache("Hill").orElseThrow().isActive());
            assertTrue(last(admin).contains("Capper [Raiders] have captured Hill KOTH"), last(admin));
        }
    }

    @Test
    void citadelNeedsACaptureZoneBeforeItStarts() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            server.command(admin, "citadel create Cit");
            // Starting the Citadel before any capture zone is set is refused with a message.
            server.command(admin, "citadel start Cit");
            assertEquals("You must set a capture zone before starting this Citadel.", last(admin));

            selectZone(server, admin);
            server.command(admin, "citadel setcapzone Cit");
            server.command(admin, "citadel start Cit");
            // The supplier builds the failure text from the admin's messages only if the assertion
            // fails.
            assertTrue(TestServer.messages(admin).stream().anyMatch(line -> line.endsWith("Cit Citadel")), () -> TestServer.messages(admin).toString());
        }
    }

    @Test
    void conquestEventsAreStoredAndLoadedBack() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            IConquestEventHandler conquest = server.api().get(IConquestEventHandler.class);
            // The wrapper is marked changed before the first server closes. The second server on
            // the same folder is then expected to load it back.
            conquest.getEventCacheHandler().addToCache(new EventWrapper(Event.newBuilder()
                    .setEventId("Conquest").setEventType(EventType.CONQUEST).build()).setChanged(true));
        }
        try (TestServer server = TestServer.start(folder)) {
            IEventCacheHandler events = server.api().get(IConquestEventHandler.class).getEventCacheHandler();
            // Loading may finish after start returns, so the test polls the cache before reading
            // the event type.
            server.await(() -> events.getFromCache("Conquest").isPresent());
            assertEquals(EventType.CONQUEST, events.getFromCache("Conquest").orElseThrow().getEvent().getEventType());
        }
    }

    @Test
    void killTheKingEndsWhenTheKingIsSlain() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            CraftPlayer king = server.join("King");
            server.command(admin, "killtheking start King");
            server.command(king, "killtheking status");
            // The status reply names the current king.
            assertTrue(TestServer.messages(king).contains("King: King"));

            // One hundred damage is far above a player's default 20 health, so this hit kills
            // King, and the admin is expected to appear in King's messages.
            king.damage(100.0, admin);
            assertTrue(TestServer.messages(king).stream().anyMatch(line -> line.contains("Admin")), () -> TestServer.messages(king).toString());
            server.command(admin, "killtheking end");
            // After the kill the event has already ended, so end answers that it is not active.
            assertEquals("The Kill The King event is not currently active.", last(admin));
        }
    }

    @Test
    void sotwShieldsPlayersUntilTheyEnablePvp() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            CraftPlayer player = server.join("Bob");
            server.command(admin, "sotw start 10m");
            // During SOTW, Bob's fall damage is cancelled. An attack on him is answered with a
            // message to the attacker instead.
            assertTrue(server.call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, 4.0)).isCancelled());
            server.call(new EntityDamageByEntityEvent(admin, player, EntityDamageEvent.DamageCause.ENTITY_ATTACK, 1.0));
            assertEquals("Bob has not enabled their SOTW timer.", last(admin));

            // After Bob runs sotw enable, his fall damage is no longer cancelled.
            server.command(player, "sotw enable");
            assertFalse(server.call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, 4.0)).isCancelled());
            server.command(admin, "sotw end");
            // With SOTW ended, fall damage to the admin is not cancelled either.
            assertFalse(server.call(new EntityDamageEvent(admin, EntityDamageEvent.DamageCause.FALL, 4.0)).isCancelled());
        }
    }

    @Test
    void eotwStartsFromTheConsoleOnlyAndClosesTheServerToJoins() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            // Starting EOTW from a player is refused even for an op.
            server.command(admin, "eotw start");
            assertEquals("Only console may execute this command!", last(admin));

            CraftPlayer owner = server.join("Owner");
            server.command(owner, "team create Alpha");
            server.command(owner, "team deposit all");
            // The claim spans X 3010 to 3019 and Z 2995 to 3004, so block (3015, 64, 3000) lies
            // inside it.
            ClaimWand.buy(server, owner, 3010, 2995, 3019, 3004);
            CraftPlayer bob = server.join("Bob");
            // Before EOTW, Bob cannot break a block in another team's claim.
            assertTrue(server.call(new BlockBreakEvent(bob.getWorld().getBlockAt(3015, 64, 3000), bob)).isCancelled());

            // The console sender is the only one allowed to start EOTW, and its broadcast pushes
            // the admin past two messages.
            server.command(server.server().getConsoleSender(), "eotw start");
            assertTrue(TestServer.messages(admin).size() > 2);
            // Every claim is raidable during EOTW.
            assertFalse(server.call(new BlockBreakEvent(bob.getWorld().getBlockAt(3015, 64, 3000), bob)).isCancelled(), () -> TestServer.messages(bob).toString());
            // A player logging in after EOTW has started is refused with KICK_OTHER.
            PlayerLoginEvent login = server.call(new PlayerLoginEvent(
                    new CraftPlayer(server.server(), "Late", UUID.randomUUID()), "localhost", InetAddress.getLoopbackAddress()));
            assertEquals(PlayerLoginEvent.Result.KICK_OTHER, login.getResult());
        }
    }

    @Test
    void kothScheduleListsTheConfiguredEntries() throws Exception {
        // The static list is saved so finally can put it back whatever the test does, since every
        // test reads the same class fields.
        List<String> entries = KothScheduleConfig.ENTRIES;
        // The lambda passed to start installs a single schedule entry for Hill on Monday at 18:00
        // for this server.
        try (TestServer server = TestServer.start(folder, () -> KothScheduleConfig.ENTRIES = List.of("Hill:MONDAY:18:00"))) {
            CraftConsoleCommandSender console = (CraftConsoleCommandSender) server.server().getConsoleSender();
            server.command(console, "koth schedule");
            // The console sender keeps its own messages, so the schedule output is checked there.
            assertTrue(console.getMessages().stream().anyMatch(line -> line.contains("Hill") && line.contains("MONDAY 18:00")));
            server.command(console, "koth scheduleDisable");
            // scheduleDisable clears the static flag, which finally sets back to true.
            assertFalse(KothScheduleConfig.SCHEDULE_ENABLED);
        } finally {
            KothScheduleConfig.ENTRIES = entries;
            KothScheduleConfig.SCHEDULE_ENABLED = true;
        }
    }
    @Test
    void miniKothIsSetToTheWandSelectionAndScheduled() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            server.command(admin, "koth setminikoth Mini");
            // Without a wand selection, setminikoth is refused.
            assertEquals("You have not selected a capture-zone radius.", last(admin));
            selectZone(server, admin);
            server.command(admin, "koth setminikoth Mini");
            assertEquals("Mini KOTH Mini has been set to your selection.", last(admin));
            // The number 30 is taken as minutes, as the reply shows.
            server.command(admin, "koth scheduleminikoth Mini 30");
            assertEquals("Mini KOTH Mini will now start every 30 minute(s).", last(admin));
        }
    }
}
