/*
 * Tests how the server is run and managed. Each test starts its own TestServer in the JUnit temp
 * folder and acts either as an opped "Staff" player or as the console. It fires Bukkit events by
 * hand through server.call, which returns the event so tests can read its cancelled state or
 * changed fields. It advances scheduled tasks with server.tick and waits for background storage
 * work with server.await. Static config changed for one test is put back either by defaults (End
 * and Nether open flags) or by the test's own finally block (mob clear frequency, kit-map flag).
 */
package cc.elrolio.damascus.bukkit.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BrewingStand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Running the server: staff mode and its tools, the world border, the End and the Nether, limiters, the mob stacker. */
class ManagementTest {

    /**
     * JUnit supplies a new temporary directory for each test, and it becomes the folder of that
     * test's server.
     */
    @TempDir
    File folder;

    /**
     * These are captured once per test instance, so defaults can restore the open flags that the
     * End and Nether tests' open and close commands may leave changed.
     */
    private final boolean endOpen = EndConfig.END_OPEN;
    private final boolean netherOpen = NetherConfig.NETHER_OPEN;

    @AfterEach
    void defaults() {
        EndConfig.END_OPEN = endOpen;
        NetherConfig.NETHER_OPEN = netherOpen;
    }

    /**
     * Uses the same colour-stripping as the death tests, so expected config text matches what
     * TestServer.messages records for a player.
     */
    static String plain(String message) {
        return CC.chat(message).replaceAll("§.", "");
    }

    /**
     * Returns null when nothing was received, so an equality assertion fails with a clear mismatch
     * instead of an index exception.
     */
    static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * The staff player is made an operator, so the staff commands in these tests run without
     * attaching separate permissions.
     */
    private static CraftPlayer staff(TestServer server) throws Exception {
        CraftPlayer staff = server.join("Staff");
        staff.setOp(true);
        return staff;
    }

    @Test
    void staffModeHandsOutToolsAndVanishHidesTheStaff() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer staff = staff(server);
            CraftPlayer player = server.join("Player");
            // The sword is given before staff mode starts, so the test can check that staff mode
            // swaps the inventory out and gives it back afterwards.
            staff.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));

            server.command(staff, "staffmode");
            // The compass stands for the staff tools; the assertion message prints the staff
            // member's messages to explain a failure.
            assertTrue(staff.getInventory().contains(Material.COMPASS), TestServer.messages(staff).toString());
            assertFalse(staff.getInventory().contains(Material.DIAMOND_SWORD));
            // Staff mode starts vanished; the vanish command toggles it.
            assertFalse(player.canSee(staff));
            server.command(staff, "vanish");
            assertTrue(player.canSee(staff));
            server.command(staff, "vanish");
            assertFalse(player.canSee(staff));
            // A player joining later does not see the vanished staff either.
            assertFalse(server.join("Carol").canSee(staff));

            // The "Possible Xrayers" item lists the players mining below y 20.
            player.teleport(new Location(player.getWorld(), 3000, 12, 3000));
            // Right-clicks in the air with whatever item sits in the configured xrayer slot, which
            // the staff mode setup filled.
            server.call(new PlayerInteractEvent(staff, Action.RIGHT_CLICK_AIR, staff.getInventory().getItem(StaffModeConfig.STAFF_MODE_XRAYER_GUI_SLOT), null, null));
            assertTrue(staff.getOpenInventory().getTitle().contains(CC.chat(StaffModeConfig.XRAYER_GUI_TITLE)), staff.getOpenInventory().getTitle());
            // Each listed player is shown as a skull item, so at least one skull means the player
            // below y 20 was found.
            assertTrue(staff.getOpenInventory().getTopInventory().contains(Material.SKULL_ITEM));
            staff.closeInventory();

            server.command(staff, "staffmode");
            assertTrue(staff.getInventory().contains(Material.DIAMOND_SWORD));
            assertFalse(staff.getInventory().contains(Material.COMPASS));
            // Leaving staff mode also ends vanish, so the other player can see the staff member
            // again.
            assertTrue(player.canSee(staff));
        }
    }

    @Test
    void aFrozenPlayerCannotBeHurtUntilUnfrozen() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer staff = staff(server);
            CraftPlayer player = server.join("Player");
            server.command(staff, "freeze Player");
            // The staff confirmation has its %player% placeholder filled with the frozen player's
            // name.
            assertEquals(plain(StaffModeConfig.FREEZE_MESSAGE_STAFF.replace("%player%", "Player")), last(staff));
            CraftPlayer other = server.join("Other");
            // In the wilderness, where players may fight: a frozen player neither deals nor takes damage.
            player.teleport(new Location(player.getWorld(), 3000, 70, 3000));
            other.teleport(player.getLocation());
            // The frozen player is the damager here; Other stays at full 20 health and the frozen
            // player is told why.
            other.damage(5.0D, player);
            assertEquals(20.0D, other.getHealth());
            assertEquals(plain(StaffModeConfig.CANNOT_DAMAGE_OTHERS_WHILST_FROZEN.replace("%player%", "Other")), last(player));
            // The frozen player takes no damage either, and still has full health.
            player.damage(5.0D, other);
            assertEquals(20.0D, player.getHealth());

            // Running freeze again on the same player unfreezes them, and the player is told so.
            server.command(staff, "freeze Player");
            assertEquals(plain(StaffModeConfig.UNFREEZE_MESSAGE_PLAYER), last(player));
        }
    }

    @Test
    void diamondsFoundAreAnnouncedAndXrayAlertsReachStaff() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer staff = staff(server);
            CraftPlayer miner = server.join("Miner");
            server.command(staff, "xray");
            // The xray command switches alerts on for the staff member who runs it.
            assertEquals(plain(StaffModeConfig.XRAY_ALERTS_ENABLED), last(staff));
            World world = miner.getWorld();
            // Far out of the warzone, where anyone may break blocks.
            world.getBlockAt(3000, 12, 3000).setType(Material.DIAMOND_ORE);
            // Two adjacent diamond ores form one vein, so breaking either is reported with a size
            // of 2.
            world.getBlockAt(3001, 12, 3000).setType(Material.DIAMOND_ORE);
            Block block = world.getBlockAt(3000, 12, 3000);
            BlockBreakEvent broken = server.call(new BlockBreakEvent(block, miner));
            assertFalse(broken.isCancelled(), TestServer.messages(miner).toString());
            assertTrue(TestServer.messages(staff).contains(plain(StaffModeConfig.FOUND_DIAMONDS_MESSAGE.replace("%player%", "Miner").replace("%size%", "2"))));
            // The alert ends with the ore type and the count in brackets, so the check uses
            // endsWith and ignores any prefix.
            assertTrue(TestServer.messages(staff).stream().anyMatch(line -> line.endsWith("might be using X-Ray (Diamond) [2]")),
                    TestServer.messages(staff).toString());
            // The rest of an announced vein, and ore a player placed, are not announced again.
            server.call(new BlockBreakEvent(world.getBlockAt(3001, 12, 3000), miner));
            Block placed = world.getBlockAt(3000, 12, 3010);
            placed.setType(Material.DIAMOND_ORE);
            // The place event records this ore as player-placed, so breaking it afterwards must
            // not produce a single-diamond announcement.
            server.call(new BlockPlaceEvent(placed, placed.getState(), placed.getRelative(0, -1, 0), new ItemStack(Material.DIAMOND_ORE), miner, true));
            server.call(new BlockBreakEvent(placed, miner));
            // The replace turns "%size% diamonds" into "1 diamond", which is the exact line that
            // must be missing.
            assertFalse(TestServer.messages(staff).contains(plain(StaffModeConfig.FOUND_DIAMONDS_MESSAGE.replace("%player%", "Miner").replace("%size% diamonds", "1 diamond"))),
                    TestServer.messages(staff).toString());
            world.getBlockAt(3000, 12, 3005).setType(Material.GOLD_ORE);
            // Gold ore is not announced as found, but it still raises an x-ray alert, counted as
            // 1.
            server.call(new BlockBreakEvent(world.getBlockAt(3000, 12, 3005), miner));
            assertTrue(TestServer.messages(staff).stream().anyMatch(line -> line.endsWith("might be using X-Ray (Gold) [1]")),
                    TestServer.messages(staff).toString());
        }
    }

    @Test
    void aStaffMemberRefundsWhatAPlayerLostOnDeath() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer staff = staff(server);
            CraftPlayer player = server.join("Player");
            server.command(staff, "refund Player");
            player.getInventory().addItem(new ItemStack(Material.DIAMOND, 5));
            // The death drops the five diamonds, so they must be missing before the refund is
            // used.
            player.damage(100.0D);
            assertFalse(player.getInventory().contains(Material.DIAMOND));

            server.command(staff, "refund Player");
            // The second refund command opens the refund view for the death above; a left click on
            // slot 0 picks that entry.
            server.call(new InventoryClickEvent(staff.getOpenInventory(), InventoryType.SlotType.CONTAINER, 0,
                    ClickType.LEFT, InventoryAction.PICKUP_ALL));
            // Two ticks pass before checking, so a restore scheduled for a later tick is still
            // counted.
            server.tick(2);
            assertTrue(player.getInventory().contains(Material.DIAMOND, 5), TestServer.messages(staff).toString());
        }
    }

    @Test
    void aStaffMemberViewsTheSnapshotsOfAPlayerWhoLeft() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer staff = staff(server);
            CraftPlayer player = server.join("Leaver");
            IInventoryRestoreCacheHandler cache = server.api().get(IInventoryRestoreHandler.class).getInventoryRestoreCacheHandler();
            // Waits until the player's snapshot cache has loaded, so the death that follows is
            // recorded as a snapshot.
            server.await(() -> cache.getFromCache(player.getUniqueId()).isPresent());
            player.damage(100.0D);
            // The player quits before the view command, so the snapshots must be found for someone
            // who is offline.
            server.quit(player);

            // The list may open only after a background read, so the test waits for a nether star
            // before asserting.
            server.command(staff, "inventorysnapshot view Leaver");
            // The list of the player's snapshots opens, one nether star each.
            server.await(() -> staff.getOpenInventory().getTopInventory().contains(Material.NETHER_STAR));
            assertTrue(staff.getOpenInventory().getTopInventory().contains(Material.NETHER_STAR), TestServer.messages(staff).toString());
        }
    }

    @Test
    void theWorldBorderKeepsPlayersInside() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer staff = staff(server);
            server.command(staff, "worldborder set 0");
            // A size of 0 is refused with its own message; 100 is accepted.
            assertEquals(plain(WorldBorderConfig.INVALID_WORLD_BORDER_SIZE), last(staff));
            server.command(staff, "worldborder set 100");
            assertEquals(plain(WorldBorderConfig.WORLD_BORDER_UPDATED), last(staff));

            CraftPlayer player = server.join("Player");
            // x 500 lies well outside a border of size 100, so the teleport is blocked and the
            // player is told why.
            player.teleport(new Location(player.getWorld(), 500, 70, 0));
            assertNotEquals(500.0D, player.getLocation().getX());
            assertEquals(plain(WorldBorderConfig.CANNOT_TELEPORT_OUTSIDE_BORDER), last(player));
        }
    }

    private static PlayerPortalEvent portal(TestServer server, CraftPlayer player, World to, PlayerTeleportEvent.TeleportCause cause) {
        // The event requests (100,50,0) in the target world with no travel agent; a listener may
        // cancel it or move the destination, and the tests check where the player ends up.
        return server.call(new PlayerPortalEvent(player, player.getLocation(), new Location(to, 100, 50, 0), null, cause));
    }

    @Test
    void theEndIsEnteredOnlyWhileOpenAndLeftThroughTheExit() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            World end = server.server().getWorld("world_the_end");
            CraftPlayer player = server.join("Player");
            server.command(server.server().getConsoleSender(), "manageend close");
            // While the End is closed, an End portal trip is cancelled and the player stays in the
            // overworld.
            assertTrue(portal(server, player, end, PlayerTeleportEvent.TeleportCause.END_PORTAL).isCancelled());
            assertNotEquals(end, player.getWorld());

            server.command(server.server().getConsoleSender(), "manageend open");
            portal(server, player, end, PlayerTeleportEvent.TeleportCause.END_PORTAL);
            assertEquals(end, player.getWorld());
            // The configured spawn is a block coordinate, and the player lands half a block in, at
            // the block's centre.
            assertEquals(EndConfig.END_SPAWN_X + 0.5D, player.getLocation().getX());
            // Taking an End portal while already in the End goes to the exit point in the main
            // world, again centred with +0.5.
            portal(server, player, server.server().getWorld("world"), PlayerTeleportEvent.TeleportCause.END_PORTAL);
            assertEquals(server.server().getWorld("world"), player.getWorld());
            assertEquals(EndConfig.END_EXIT_X + 0.5D, player.getLocation().getX());

            // A spawn set from a spot inside a block is centred on that block.
            CraftPlayer staff = staff(server);
            // Standing at +0.8 on x and +0.3 on z puts the staff member inside the spawn block but
            // off its centre; setspawn moves both to +0.5.
            staff.teleport(new Location(end, EndConfig.END_SPAWN_X + 0.8D, EndConfig.END_SPAWN_Y, EndConfig.END_SPAWN_Z + 0.3D));
            server.command(staff, "manageend setspawn");
            portal(server, player, end, PlayerTeleportEvent.TeleportCause.END_PORTAL);
            assertEquals(EndConfig.END_SPAWN_X + 0.5D, player.getLocation().getX());
            assertEquals(EndConfig.END_SPAWN_Z + 0.5D, player.getLocation().getZ());
        }
    }

    @Test
    void theNetherIsRefusedWhileClosed() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            World nether = server.server().getWorld("world_nether");
            CraftPlayer player = server.join("Player");
            server.command(server.server().getConsoleSender(), "managenether close");
            // The cancelled flag is the only check here; the test never asserts which world the
            // player ends up in.
            assertTrue(portal(server, player, nether, PlayerTeleportEvent.TeleportCause.NETHER_PORTAL).isCancelled());
            server.command(server.server().getConsoleSender(), "managenether open");
            assertFalse(portal(server, player, nether, PlayerTeleportEvent.TeleportCause.NETHER_PORTAL).isCancelled());
        }
    }

    @Test
    void enchantmentsAreCappedAndBannedOnesRemoved() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Player");
            Map<Enchantment, Integer> rolled = new HashMap<>();
            // Sharpness 4 and Fire Aspect 2 are rolled; afterwards only Sharpness remains, capped
            // at level 1, and Fire Aspect is removed.
            rolled.put(Enchantment.DAMAGE_ALL, 4);
            rolled.put(Enchantment.FIRE_ASPECT, 2);
            EnchantItemEvent event = server.call(new EnchantItemEvent(player, player.getOpenInventory(),
                    player.getWorld().getBlockAt(0, 64, 0), new ItemStack(Material.DIAMOND_SWORD), 30, rolled, 0));
            assertEquals(Map.of(Enchantment.DAMAGE_ALL, 1), event.getEnchantsToAdd());
        }
    }

    /** Brews a water bottle into the potion of the given data value; the bottle's data value a tick later. */
    private static short brew(TestServer server, Block block, short potion) {
        // The stand's own inventory is used, so the slot changes below are what the limiter sees.
        BrewerInventory stand = ((BrewingStand) block.getState()).getInventory();
        stand.setItem(0, new ItemStack(Material.POTION));
        server.call(new BrewEvent(block, stand));
        // The slot is swapped to the brewed potion after the event fires, just as a finished brew
        // leaves it, so a limiter acting a tick later finds the result.
        stand.setItem(0, new ItemStack(Material.POTION, 1, potion));
        server.tick(1);
        return stand.getItem(0).getDurability();
    }

    @Test
    void thePotionLimiterUndoesOnlyListedPotions() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            // Each brew reuses this one stand; brew resets slot 0 to a fresh bottle every time.
            Block block = server.server().getWorld("world").getBlockAt(3000, 64, 3000);
            block.setType(Material.BREWING_STAND);
            // Speed (8194) is not listed and is kept; Strength (8201) is listed at 0 and is undone.
            assertEquals((short) 8194, brew(server, block, (short) 8194));
            // A result of data value 0 means the limiter undid the listed potion and left its own
            // replacement in the slot.
            assertEquals((short) 0, brew(server, block, (short) 8201));
        }
    }

    @Test
    void spawnerMobsStackInTheirChunkUntilTheLastOneDies() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            World world = server.server().getWorld("world");
            Location at = new Location(world, 3000.5D, 64, 3000.5D);
            List<CreatureSpawnEvent> spawns = new ArrayList<>();
            // Three zombies from a spawner at one spot: the first is kept as the stack and the
            // next two are cancelled and added to it.
            for (int i = 0; i < 3; i++) {
                spawns.add(server.call(new CreatureSpawnEvent((LivingEntity) world.spawnEntity(at, EntityType.ZOMBIE), CreatureSpawnEvent.SpawnReason.SPAWNER)));
            }
            LivingEntity stack = spawns.get(0).getEntity();
            assertFalse(spawns.get(0).isCancelled());
            assertTrue(spawns.get(1).isCancelled() && spawns.get(2).isCancelled());
            // The stack's custom name shows the count, with colour codes stripped for the
            // comparison.
            assertEquals("3x", plain(stack.getCustomName()));

            // Once the last mob of a stack dies, the next spawn in the chunk starts a new stack.
            Location other = new Location(world, 3100.5D, 64, 3100.5D);
            LivingEntity last = (LivingEntity) world.spawnEntity(other, EntityType.ZOMBIE);
            server.call(new CreatureSpawnEvent(last, CreatureSpawnEvent.SpawnReason.SPAWNER));
            // The death event for the stack's only member removes the stack, so the next spawn in
            // that chunk is not cancelled.
            server.call(new EntityDeathEvent(last, new ArrayList<>()));
            assertFalse(server.call(new CreatureSpawnEvent((LivingEntity) world.spawnEntity(other, EntityType.ZOMBIE), CreatureSpawnEvent.SpawnReason.SPAWNER)).isCancelled());
        }
    }

    @Test
    void theMobClearAndShutdownRemoveMobsButKeepItemFramesAndArmorStands() throws Exception {
        // Saved so the finally block can restore it even if an assertion fails.
        int frequency = MobConfig.CLEAR_MOB_TASK_FREQUENCY_AMOUNT;
        List<Entity> kept = new ArrayList<>();
        Entity left;
        try (TestServer server = TestServer.start(folder, () -> MobConfig.CLEAR_MOB_TASK_FREQUENCY_AMOUNT = 1)) {
            World world = server.server().getWorld("world");
            Location at = new Location(world, 3000.5D, 64, 3000.5D);
            kept.add(world.spawnEntity(at, EntityType.ITEM_FRAME));
            kept.add(world.spawnEntity(at, EntityType.ARMOR_STAND));
            Entity zombie = world.spawnEntity(at, EntityType.ZOMBIE);
            // The clear now runs every tick.
            server.tick(2);
            assertFalse(zombie.isValid());
            // Item frames and armour stands must survive the clear, while the zombie is gone.
            assertTrue(kept.stream().allMatch(Entity::isValid));
            // This zombie is spawned just before the server closes, so the check after the try
            // shows what shutdown removes.
            left = world.spawnEntity(at, EntityType.ZOMBIE);
        } finally {
            MobConfig.CLEAR_MOB_TASK_FREQUENCY_AMOUNT = frequency;
        }
        // Shutting the plug-in down removes the mobs left, and again only them.
        assertFalse(left.isValid());
        assertTrue(kept.stream().allMatch(Entity::isValid));
    }

    @Test
    void spawnersAreGivenByType() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer staff = staff(server);
            CraftPlayer player = server.join("Player");
            // An unknown mob name is refused with a message and gives nothing.
            server.command(staff, "spawner give Player NOT_A_MOB 1");
            assertEquals(plain("&cYou have specified an invalid mob type."), last(staff));
            server.command(staff, "spawner give Player ZOMBIE 2");
            assertTrue(player.getInventory().contains(Material.MOB_SPAWNER, 2), TestServer.messages(staff).toString());
        }
    }

    @Test
    void thePeriodicSaveWritesChangedLivesToStorage() throws Exception {
        // With the kit-map flag off, lives are loaded and saved; finally sets the flag back to
        // true for later tests.
        try (TestServer server = TestServer.start(folder, () -> MainConfig.KIT_MAP = false)) {
            CraftPlayer player = server.join("Saver");
            ILivesHandler lives = server.api().get(ILivesHandler.class);
            server.await(() -> lives.getLivesCacheHandler().getFromCache(player.getUniqueId()).isPresent());
            server.command(server.server().getConsoleSender(), "lives set Saver 4");

            // The save runs once a minute (1,200 ticks).
            server.tick(1200);
            // -1 stays in place until the database callback sets the stored amount, so the wait
            // ends only once a stored record has been read.
            AtomicLong stored = new AtomicLong(-1L);
            lives.getFromDatabase(player.getUniqueId(), found -> found.ifPresent(wrapper -> stored.set(wrapper.getLivesAmount())));
            server.await(() -> stored.get() >= 0L);
            assertEquals(4L, stored.get());
            // A successful save clears the changed mark on the cached lives, so the next save does
            // not write them again.
            assertFalse(lives.getLivesCacheHandler().getFromCache(player.getUniqueId()).orElseThrow().isChanged());
        } finally {
            MainConfig.KIT_MAP = true;
        }
    }
}
