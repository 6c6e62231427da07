/*
 * Runs the fight features against a fresh test server for each test, started before it with Alice
 * and Bob joined and closed after it. Configuration lives in static fields of the config classes,
 * so the server starts with a callback that turns soup mode on, and the teardown puts soup mode
 * and the anti-clean length back so later tests see the defaults. Helpers fire a damage event and
 * hand it back for its cancelled flag, count items in an inventory or lying in the world, and
 * search every message a player got. One test restarts on the same folder to check that a kit is
 * stored.
 */
package cc.elrolio.damascus.bukkit.general.pvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.AntiCleanConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.bukkit.general.team.ClaimWand;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The fight rules through the plug-in: soup, refills, kits, death messages, combat loggers, anti-clean, running-in and letting-in. */
class FightJobsTest {

    @TempDir
    File folder;

    /**
     * Replaced by a new server in the restart test, so the teardown closes whichever one is
     * current.
     */
    private TestServer server;
    private CraftPlayer alice;
    private CraftPlayer bob;

    @BeforeEach
    void start() throws Exception {
        // Soup heals only in soup mode.
        server = TestServer.start(folder, () -> MainConfig.SOUP_MODE = true);
        alice = server.join("Alice");
        bob = server.join("Bob");
    }

    @AfterEach
    void close() {
        server.close();
        MainConfig.SOUP_MODE = false;
        AntiCleanConfig.ANTI_CLEAN_TIMER_LENGTH = "60s";
    }

    /**
     * Passes if any line so far contains the text, not only the last, and on failure prints every
     * message.
     */
    private static void said(CraftPlayer player, String text) {
        List<String> messages = TestServer.messages(player);
        assertTrue(messages.stream().anyMatch(line -> line.contains(text)), () -> player.getName() + " was not told '" + text + "': " + messages);
    }

    /**
     * Returns the event after the server has called it, so a test reads isCancelled to see whether
     * a listener blocked the hit.
     */
    private EntityDamageByEntityEvent hit(CraftPlayer damager, CraftPlayer damaged) {
        return server.call(new EntityDamageByEntityEvent(damager, damaged, DamageCause.ENTITY_ATTACK, 1.0));
    }

    /**
     * Adds up the stack sizes of the given type over all slots, skipping empty ones; e.g. stacks
     * of 2 and 3 give 5.
     */
    private long count(CraftPlayer player, Material type) {
        long count = 0;
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && item.getType() == type) {
                count += item.getAmount();
            }
        }
        return count;
    }

    /**
     * Sums the stacks of that type lying on the ground in Bob's world, which stays readable after
     * Bob has quit.
     */
    private long dropped(Material type) {
        return bob.getWorld().getEntities().stream().filter(entity -> entity instanceof Item item && item.getItemStack().getType() == type)
                .mapToInt(entity -> ((Item) entity).getItemStack().getAmount()).sum();
    }

    @Test
    void soupHealsAndLeavesABowlButNotAtFullHealth() {
        alice.setItemInHand(new ItemStack(Material.MUSHROOM_SOUP));
        // At full health the soup is not eaten and stays in hand.
        ClaimWand.click(server, alice, Action.RIGHT_CLICK_AIR, 0, 0);
        assertEquals(Material.MUSHROOM_SOUP, alice.getItemInHand().getType());

        alice.setHealth(10);
        ClaimWand.click(server, alice, Action.RIGHT_CLICK_AIR, 0, 0);
        // From 10 health the soup brings Alice to 16.5 and leaves a bowl in her hand.
        assertEquals(16.5, alice.getHealth());
        assertEquals(Material.BOWL, alice.getItemInHand().getType());
    }

    @Test
    void refillFillsOnlyEmptySlotsForStaff() {
        alice.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD));
        server.command(alice, "refill");
        // Without op, refill does nothing: slot 0 holds the sword and slot 1 is still the first
        // empty one.
        assertEquals(1, alice.getInventory().firstEmpty());
        alice.setOp(true);
        server.command(alice, "refill");
        said(alice, "You have refilled your inventory!");
        assertEquals(Material.DIAMOND_SWORD, alice.getInventory().getItem(0).getType());
        // After the op refill no slot is empty, the sword stays in slot 0 and slot 1 holds soup.
        assertEquals(-1, alice.getInventory().firstEmpty());
        assertEquals(Material.MUSHROOM_SOUP, alice.getInventory().getItem(1).getType());
    }

    @Test
    void kitsAreMadeFromAnInventoryAndGivenOncePerCooldown() {
        alice.setOp(true);
        alice.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
        // The kit is made from Alice's inventory, which keeps its sword, as the count of 1 further
        // down shows.
        server.command(alice, "kit create Diamond");
        said(alice, "You have created the Diamond kit");

        server.command(bob, "kit Gold");
        said(bob, "That kit could not be found.");
        server.command(bob, "kit Diamond");
        said(bob, "You have used the Diamond kit.");
        assertEquals(1, count(bob, Material.DIAMOND_SWORD));
        server.command(bob, "kit Diamond");
        // The second use falls inside the kit's cooldown, so no second sword is given.
        said(bob, "That kit is on cooldown for");
        assertEquals(1, count(bob, Material.DIAMOND_SWORD));

        server.command(alice, "kit forceapply Bob Diamond");
        // Forced application ignores Bob's cooldown and gives him a second sword.
        assertEquals(2, count(bob, Material.DIAMOND_SWORD));
        said(alice, "You have applied the Diamond kit to Bob.");

        server.command(alice, "kit toggleenabled Diamond");
        // A disabled kit answers as if it did not exist.
        server.command(alice, "kit Diamond");
        said(alice, "That kit could not be found.");
        assertEquals(1, count(alice, Material.DIAMOND_SWORD));
        Block block = alice.getWorld().getBlockAt(0, 66, 0);
        block.setType(Material.WALL_SIGN);
        // Firing the sign event does not write the block, so the lines the listeners left on the
        // event are copied onto the sign and saved with update.
        SignChangeEvent written = server.call(new SignChangeEvent(block, alice, new String[] {"[Kit]", "Diamond", "", ""}));
        Sign sign = (Sign) block.getState();
        for (int i = 0; i < 4; i++) {
            sign.setLine(i, written.getLine(i));
        }
        sign.update();
        server.call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, null, block, BlockFace.NORTH));
        // Right-clicking the sign of a disabled kit gives nothing either.
        assertEquals(1, count(alice, Material.DIAMOND_SWORD));
    }

    @Test
    void aKitMadeJustBeforeAShutdownIsThereAfterTheRestart() throws Exception {
        alice.setOp(true);
        alice.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
        server.command(alice, "kit create Diamond");
        // Lets 20 ticks of scheduled work run before the server closes.
        server.tick(20);
        server.close();

        // Same folder and same soup callback as the setup, so the new server reads what the first
        // one wrote.
        server = TestServer.start(folder, () -> MainConfig.SOUP_MODE = true);
        // Kits load some time after start, so the test waits for the cache before using the kit.
        server.await(() -> server.api().get(IKitHandler.class).getKitCacheHandler().getFromCache("Diamond").isPresent());
        CraftPlayer carol = server.join("Carol");
        server.command(carol, "kit Diamond");
        said(carol, "You have used the Diamond kit.");

        // Deleted by its name, the kit is gone from the store too, so no restart brings it back.
        carol.setOp(true);
        server.command(carol, "kit delete Diamond");
        CompletableFuture<Collection<KitWrapper>> stored = new CompletableFuture<>();
        // The database read answers through a callback, which the future turns into a value the
        // test waits on for up to 10 seconds.
        server.api().get(IKitHandler.class).getAllFromDatabase(stored::complete);
        assertTrue(stored.get(10, TimeUnit.SECONDS).isEmpty());
    }

    @Test
    void aKillIsAnnouncedWithTheKillersWeapon() {
        alice.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
        // 100 damage kills Bob with Alice as the killer, holding a diamond sword.
        bob.damage(100, alice);
        said(alice, "Bob[0] was slain by Alice[");
        said(alice, "using");
    }

    @Test
    void aTaggedPlayerWhoLogsOutLeavesALoggerThatDropsTheirItems() throws Exception {
        bob.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 3));
        bob.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        // The hit puts Bob under the combat timer, checked next.
        hit(alice, bob);
        assertTrue(server.api().get(ITimerHandler.class).getTimerCacheHandler().getFromCache(TimerConfig.COMBAT_NAME)
                .orElseThrow().hasActiveTimer(bob.getUniqueId()));
        // Quitting while tagged leaves a logger villager named after Bob.
        server.quit(bob);

        // A villager only named after Bob is not his logger: its death drops nothing of his.
        Villager named = (Villager) bob.getWorld().spawnCreature(bob.getLocation(), EntityType.VILLAGER);
        named.setCustomName("Bob");
        // 1000 damage kills the decoy; it carries none of Bob's items, so no golden apple appears.
        named.damage(1000, alice);
        assertEquals(0, dropped(Material.GOLDEN_APPLE));

        // Taken as the first entity still named Bob after the decoy's death; throws if none is
        // found.
        Villager logger = (Villager) bob.getWorld().getEntities().stream()
                .filter(entity -> "Bob".equals(entity.getCustomName())).findFirst().orElseThrow();
        logger.damage(1000, alice);
        assertTrue(bob.getWorld().getEntities().stream().anyMatch(entity -> entity instanceof Item item
                && item.getItemStack().getType() == Material.GOLDEN_APPLE));
        // The logger wears Bob's armour, which drops once, not again as the villager's own.
        assertEquals(1, dropped(Material.DIAMOND_HELMET));
    }

    @Test
    void aTeamFightingAnotherCannotBeCleanedByAThird() throws Exception {
        // One second, so the tag can be seen to run out during the sleep below.
        AntiCleanConfig.ANTI_CLEAN_TIMER_LENGTH = "1s";
        CraftPlayer carol = server.join("Carol");
        server.command(alice, "team create Alpha");
        server.command(bob, "team create Beta");
        server.command(carol, "team create Gamma");

        // Alice's hit on Bob is allowed and starts the anti-clean tag between their two teams.
        assertFalse(hit(alice, bob).isCancelled());
        said(bob, "Anti-Clean tag has been activated because Alice hit [Beta] Bob");
        assertTrue(hit(carol, bob).isCancelled());
        said(carol, "You may not hit Bob as they have an Anti-Clean tag!");
        // While the tag holds, Alice cannot hit Carol's third team either, though Bob may still
        // hit back at Alice.
        assertTrue(hit(alice, carol).isCancelled());
        assertFalse(hit(bob, alice).isCancelled());

        // Sleeps 1.1 seconds, past the 1-second tag, after which Carol may hit Bob.
        Thread.sleep(1100L);
        assertFalse(hit(carol, bob).isCancelled());
    }

    @Test
    void teamsAnnounceRunningInAndLettingInOnceTheyHaveAHome() throws Exception {
        server.command(alice, "runningin announce");
        said(alice, "You are not in a team");
        server.command(alice, "team create Alpha");
        server.command(alice, "runningin announce");
        said(alice, "You must set your team's hq first!");

        server.command(alice, "team deposit all");
        // Alice deposits her money first so she can buy the claim from 2000 to 2009 on both axes.
        ClaimWand.buy(server, alice, 2000, 2000, 2009, 2009);
        // Stands inside the new claim so the home is set there.
        alice.teleport(new Location(alice.getWorld(), 2005, 70, 2005));
        server.command(alice, "team sethome");
        server.command(alice, "runningin announce");
        said(alice, "Your team has been marked as running in.");
        // A base height of 1 is rejected, while 20 is accepted.
        server.command(alice, "lettingin announce 1");
        said(alice, "You have not specified a valid base height.");
        server.command(alice, "lettingin announce 20");
        said(alice, "Your team is now letting in");

        // DTR under its maximum and a regeneration time that has passed leave the team regenerating.
        server.command(server.server().getConsoleSender(), "team setdtr Alpha 0.5");
        server.command(server.server().getConsoleSender(), "team setdtrregen Alpha 1s");
        Thread.sleep(1100L);
        server.tick(2400);

        server.command(bob, "runningin gui");
        Inventory menu = bob.getOpenInventory().getTopInventory();
        // The running-in menu lists the team in slot 0; on failure Bob's messages are shown.
        assertNotNull(menu.getItem(0), () -> TestServer.messages(bob).toString());
        // A regenerating team's /lettingin gui entry shows its regenerating lore, with the time to
        // regeneration in words.
        server.command(server.server().getConsoleSender(), "team setdtrregen Alpha 1h");
        server.command(bob, "lettingin gui");
        ItemStack entry = bob.getOpenInventory().getTopInventory().getItem(0);
        assertNotNull(entry);
        List<String> lore = entry.getItemMeta().getLore();
        assertTrue(lore.stream().anyMatch(line -> line.contains("Regen: \u00a7b59 minutes")), lore::toString);
        // The command must finish without its generic error reply.
        assertFalse(TestServer.messages(bob).contains("An error occurred while executing this command."));
    }
}
