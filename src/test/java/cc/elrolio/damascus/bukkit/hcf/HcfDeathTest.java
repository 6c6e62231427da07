/*
 * Tests HCF death rules with the kit-map flag turned off. Each test starts its own server through
 * hcf, which changes static config fields during TestServer.start. defaults runs after every test:
 * it sets the kit-map flag back to true and restores the two arena settings captured when the test
 * instance was created. Tests act through console and player commands, fire Bukkit events by hand
 * with server.call, and read the newest console or player message with colour codes removed. Lives
 * are read from storage in the background, so checks on cached or stored lives first poll with
 * server.await.
 */
package cc.elrolio.damascus.bukkit.hcf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.deathban.arena.handler.IDeathBanArenaHandler;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.wrapper.zone.EventZoneSelectionWrapper;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.io.File;
import java.net.InetAddress;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** HCF death rules on a server that is not a kit map: deathbans, lives, the deathban arena, and the Mines. */
class HcfDeathTest {

    /**
     * JUnit fills this with a new temporary directory for each test, and every server started here
     * is given it.
     */
    @TempDir
    File folder;

    /**
     * JUnit builds a new instance for each test method, so these capture the arena settings before
     * hcf changes them; defaults puts them back.
     */
    private final boolean arenaEnabled = DeathBanArenaConfig.ENABLED;
    private final long lifeCooldown = DeathBanArenaConfig.LIFE_COOLDOWN_SECONDS;

    @AfterEach
    void defaults() {
        MainConfig.KIT_MAP = true;
        DeathBanArenaConfig.ENABLED = arenaEnabled;
        DeathBanArenaConfig.LIFE_COOLDOWN_SECONDS = lifeCooldown;
    }

    /**
     * The lambda is handed to TestServer.start as a setup step. The arena world is added under
     * DeathBanArenaConfig.WORLD only when arena is true, and the arena test still waits for
     * arena::isReady before using it.
     */
    private TestServer hcf(boolean arena) throws Exception {
        return TestServer.start(folder, () -> {
            MainConfig.KIT_MAP = false;
            // A zero cooldown lets the arena test spend a life at the sign straight after the
            // console gives it, with no wait in between.
            DeathBanArenaConfig.LIFE_COOLDOWN_SECONDS = 0L;
            if (arena) {
                ((CraftServer) Bukkit.getServer()).addWorld(new CraftWorld(DeathBanArenaConfig.WORLD, World.Environment.NORMAL));
            }
        });
    }

    /**
     * Takes the newest console line and removes each section sign together with the character
     * after it, so "§aDone" becomes "Done"; it throws if the console has printed nothing yet.
     */
    private static String console(TestServer server) {
        List<String> messages = ((CraftConsoleCommandSender) server.server().getConsoleSender()).getMessages();
        return messages.get(messages.size() - 1).replaceAll("§.", "");
    }

    /**
     * Passes a config message through CC.chat and then removes the codes, giving the same bare
     * text that the player message assertions compare against.
     */
    private static String plain(String message) {
        return CC.chat(message).replaceAll("§.", "");
    }

    /**
     * Throws when the player has received no messages, unlike the null-returning helper in the
     * management tests.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    /**
     * Fires the pre-login event on a separate thread, as a real login would, and joins that thread
     * so the login result is already set when the event is returned.
     */
    private static AsyncPlayerPreLoginEvent login(TestServer server, CraftPlayer player) throws Exception {
        AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(player.getName(), InetAddress.getLoopbackAddress(), player.getUniqueId());
        Thread thread = new Thread(() -> server.call(event));
        thread.start();
        thread.join();
        return event;
    }

    @Test
    void aDeathBansByRankAndKicksWithTheLivesLeft() throws Exception {
        try (TestServer server = hcf(false)) {
            // Sets up a one-hour default death-ban, which the later deaths in this test fall
            // under.
            server.command(server.server().getConsoleSender(), "deathban create default Default 1h");
            assertTrue(console(server).contains("You have created the default death-ban"), console(server));

            CraftPlayer player = server.join("Steve");
            server.command(server.server().getConsoleSender(), "lives give Steve 1");
            assertEquals("Eclipse ⎜ You have given Steve 1 life.", console(server));
            // 100 damage is far above a player's full 20 health, so this kills the player and
            // triggers the death-ban kick.
            player.damage(100.0D);
            String kick = player.getHandle().playerConnection.getDisconnectReason();
            // The kick text must show the one life given above, counted before any of it is spent.
            assertTrue(kick != null && kick.contains("death-banned") && kick.contains("Current Lives: §f1"), kick);
            // The first reconnect spends the stored life, though the cache has not loaded it yet.
            assertEquals(AsyncPlayerPreLoginEvent.Result.ALLOWED, login(server, player).getLoginResult());
            // Checks the cache after login: the single life went from 1 to 0.
            assertEquals(0L, server.api().get(ILivesHandler.class).getLivesCacheHandler().getFromCache(player.getUniqueId()).orElseThrow().getLivesAmount());

            // Without a life the ban holds at the next login.
            CraftPlayer other = server.join("Alex");
            other.damage(100.0D);
            assertTrue(other.getHandle().playerConnection.getDisconnectReason().contains("Current Lives: §f0"));
            // Alex never received a life, so the login is refused with KICK_OTHER rather than
            // spending a life.
            assertEquals(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, login(server, other).getLoginResult());
        }
    }

    @Test
    void deathbanStaffCanSetADeathbansRank() throws Exception {
        try (TestServer server = hcf(false)) {
            server.command(server.server().getConsoleSender(), "deathban create default Default 1h");
            CraftPlayer staff = server.join("Staff");
            // The base permission and the setrank permission are attached separately; both are
            // granted for the command to succeed.
            staff.addAttachment(server.plugin()).setPermission("damascus.deathban", true);
            staff.addAttachment(server.plugin()).setPermission("damascus.deathban.setrank", true);

            server.command(staff, "deathban setrank default VIP");
            assertTrue(last(staff).endsWith("You have set the default death-ban's rank to the VIP rank."), last(staff));
        }
    }

    @Test
    void livesAreSentOnlyToOthersAndOnlyWhenHeld() throws Exception {
        try (TestServer server = hcf(false)) {
            CraftPlayer alice = server.join("Alice");
            CraftPlayer bob = server.join("Bob");
            ILivesHandler lives = server.api().get(ILivesHandler.class);
            // Lives are read from storage in the background at login.
            server.await(() -> lives.getLivesCacheHandler().getFromCache(alice.getUniqueId()).isPresent()
                    && lives.getLivesCacheHandler().getFromCache(bob.getUniqueId()).isPresent());
            // Sending to yourself is refused before the balance is checked, since Alice holds no
            // lives at this point.
            server.command(alice, "lives send Alice 1");
            assertEquals("You cannot send lives to yourself.", last(alice));
            server.command(alice, "lives send Bob 1");
            assertEquals("You do not have enough lives to perform this action.", last(alice));

            server.command(server.server().getConsoleSender(), "lives set Alice 3");
            // Alice goes from 3 to 1 and Bob from 0 to 2, which the two cache checks below
            // confirm.
            server.command(alice, "lives send Bob 2");
            assertEquals("Eclipse ⎜ You have received 2 lives from Alice.", last(bob));
            assertEquals("Eclipse ⎜ You have sent Bob 2 lives.", last(alice));
            assertEquals(1L, lives.getLivesCacheHandler().getFromCache(alice.getUniqueId()).orElseThrow().getLivesAmount());
            assertEquals(2L, lives.getLivesCacheHandler().getFromCache(bob.getUniqueId()).orElseThrow().getLivesAmount());

            // A player who quit is no longer cached: their lives are read from storage and stored back.
            server.quit(server.join("Dave"));
            server.command(server.server().getConsoleSender(), "lives give Dave 2");
            // Commands on an offline player finish only after the storage read returns, so each
            // one waits for its console reply before asserting.
            server.await(() -> console(server).contains("Dave 2 lives"));
            assertEquals("Eclipse ⎜ You have given Dave 2 lives.", console(server));
            server.command(server.server().getConsoleSender(), "lives take Dave 1");
            server.await(() -> console(server).contains("life from Dave"));
            assertEquals("Eclipse ⎜ You have taken 1 life from Dave.", console(server));
            server.command(server.server().getConsoleSender(), "lives set Dave 3");
            server.await(() -> console(server).contains("Dave's lives"));
            assertEquals("Eclipse ⎜ You have set Dave's lives to 3.", console(server));
            server.command(alice, "lives send Dave 1");
            server.await(() -> last(alice).contains("sent Dave"));
            assertEquals("Eclipse ⎜ You have sent Dave 1 life.", last(alice));
            server.command(alice, "lives balance Dave");
            server.await(() -> last(alice).contains("Dave currently"));
            // Dave's total traced: given 2, less 1 taken, set to 3, then 1 sent by Alice, giving
            // 4.
            assertEquals("Eclipse ⎜ Dave currently has 4 lives.", last(alice));

            // Changes to an offline player in one tick, before the first read returns, are all
            // kept, and Alice's one life is sent only once.
            server.command(server.server().getConsoleSender(), "lives give Alice 1");
            // Message counts are taken before the burst, so the wait below can tell when exactly
            // five console replies and two replies to Alice have arrived.
            int given = ((CraftConsoleCommandSender) server.server().getConsoleSender()).getMessages().size();
            int told = TestServer.messages(alice).size();
            for (int i = 0; i < 5; i++) {
                server.command(server.server().getConsoleSender(), "lives give Dave 1");
            }
            server.command(alice, "lives send Dave 1");
            server.command(alice, "lives send Dave 1");
            // Waits for all seven replies, so a reply that is missing, or one that repeats, shows
            // up as a wait that never completes rather than a wrong count.
            server.await(() -> ((CraftConsoleCommandSender) server.server().getConsoleSender()).getMessages().size() == given + 5
                    && TestServer.messages(alice).size() == told + 2);
            assertEquals(List.of("Eclipse ⎜ You have sent Dave 1 life.", "You do not have enough lives to perform this action."),
                    TestServer.messages(alice).subList(told, told + 2));
            // Alice had the single life given above; the first send spent it, so the second send
            // was refused.
            assertEquals(0L, lives.getLivesCacheHandler().getFromCache(alice.getUniqueId()).orElseThrow().getLivesAmount());
            server.command(alice, "lives balance Dave");
            server.await(() -> last(alice).contains("Dave currently"));
            // 4 plus five console gifts plus Alice's one successful send makes 10; a change
            // dropped during the pending read would show as a lower total.
            assertEquals("Eclipse ⎜ Dave currently has 10 lives.", last(alice));
        }
    }

    @Test
    void aBannedPlayerIsHeldInTheArenaUntilALifeIsSpentAtTheSign() throws Exception {
        try (TestServer server = hcf(true)) {
            IDeathBanArenaHandler arena = server.api().get(IDeathBanArenaHandler.class);
            // Deaths are sent to the arena only once the arena handler is ready, so the test waits
            // for that first.
            server.await(arena::isReady);
            server.command(server.server().getConsoleSender(), "deathban create default Default 1h");
            CraftPlayer player = server.join("Banned");
            World arenaWorld = server.server().getWorld(DeathBanArenaConfig.WORLD);

            // Dead with the arena ready: no kick; the player leaves from the death screen and comes back.
            player.damage(100.0D);
            server.quit(player);
            player = server.join("Banned");
            // Rejoining after a banned death puts the player in the arena world with the arena
            // kit, shown by the diamond sword.
            assertEquals(arenaWorld, player.getWorld());
            assertTrue(player.getInventory().contains(Material.DIAMOND_SWORD));

            // Only the listed commands work, and no other teleport takes the player out.
            player.chat("/spawn");
            assertEquals("You cannot do that in the Deathban Arena.", last(player));
            // The teleport back to the main world's spawn is blocked, so the player stays in the
            // arena world.
            player.teleport(server.server().getWorld("world").getSpawnLocation());
            assertEquals(arenaWorld, player.getWorld());

            Block block = arenaWorld.getBlockAt(3, 65, 3);
            block.setType(Material.SIGN_POST);
            Sign sign = (Sign) block.getState();
            // The revival marker goes on line index 1, the sign's second line, which is where the
            // interaction handler is expected to find it.
            sign.setLine(1, DeathBanArenaConfig.REVIVAL_SIGN_LINE);
            sign.update();
            server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.NORTH));
            // With no lives the click only sends the no-lives message and leaves the player in the
            // arena.
            assertEquals(plain(DeathBanArenaConfig.NO_LIVES), last(player));

            server.command(server.server().getConsoleSender(), "lives give Banned 1");
            server.call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.NORTH));
            // With one life the same click revives the player: back to the main world, no longer
            // death-banned, and with the arena kit removed.
            assertEquals(plain(DeathBanArenaConfig.REVIVED), last(player));
            assertEquals(server.server().getWorld("world"), player.getWorld());
            assertFalse(arena.isDeathBanned(player.getUniqueId()));
            assertFalse(player.getInventory().contains(Material.DIAMOND_SWORD));
        }
    }

    @Test
    void theMinesTakeBoundsFromTheSelectionAndAnnounceEntering() throws Exception {
        try (TestServer server = hcf(false)) {
            CraftPlayer staff = server.join("Staff");
            staff.setOp(true);
            World world = staff.getWorld();
            server.command(staff, "mines setbounds");
            // Without a selection, setbounds fails; enabling before any bounds exist fails with
            // its own message.
            assertEquals(plain(MinesConfig.NO_SELECTION), last(staff));
            server.command(staff, "mines enable");
            assertEquals(plain(MinesConfig.NO_BOUNDS), last(staff));

            EventZoneSelectionWrapper selection = new EventZoneSelectionWrapper(staff.getUniqueId());
            selection.setFirstLocation(new Location(world, 100, 0, 100));
            selection.setSecondLocation(new Location(world, 120, 40, 120));
            // Registers a selection for the staff member directly, skipping the selection tool,
            // with corners from (100,0,100) to (120,40,120).
            server.api().get(IEventSelectionHandler.class).registerSelection(selection);
            server.command(staff, "mines setbounds");
            assertEquals(plain(MinesConfig.BOUNDS_SET), last(staff));
            server.command(staff, "mines enable");
            assertEquals(plain(MinesConfig.ZONE_ENABLED), last(staff));

            CraftPlayer miner = server.join("Miner");
            // (110,20,110) is inside the box on all three axes, so the miner is told they entered;
            // (150,20,150) is outside, so they are told they left.
            miner.teleport(new Location(world, 110, 20, 110));
            assertEquals(plain(MinesConfig.ENTER_MESSAGE), last(miner));
            miner.teleport(new Location(world, 150, 20, 150));
            assertEquals(plain(MinesConfig.LEAVE_MESSAGE), last(miner));
        }
    }
}
