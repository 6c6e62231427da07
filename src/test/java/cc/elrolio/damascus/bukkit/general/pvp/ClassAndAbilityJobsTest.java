/*
 * Tests armour-driven PvP classes, armour-class shards and partner-item abilities on a server that
 * is made anew for each test. The BeforeEach joins Alice and Bob and makes Alice op, and the
 * AfterEach closes the server and resets the one static value a test changes. Tests put on armour
 * or hand out items with the plug-in's own commands, fire damage, click and interact events
 * through server.call, and advance time with server.tick. They then check the players' messages,
 * potion effects, inventories and positions.
 */
package cc.elrolio.damascus.bukkit.general.pvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.team.ClaimWand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** PvP classes, armour classes and partner-item abilities through the started plug-in. */
class ClassAndAbilityJobsTest {

    @TempDir
    File folder;

    /**
     * The server and both players are replaced before every test and the server is closed after
     * it.
     */
    private TestServer server;
    private CraftPlayer alice;
    private CraftPlayer bob;

    @BeforeEach
    void start() throws Exception {
        server = TestServer.start(folder);
        alice = server.join("Alice");
        bob = server.join("Bob");
        // Alice, the op, issues the give commands below.
        alice.setOp(true);
    }

    @AfterEach
    void close() {
        server.close();
        // CRAFTING_CHAOS_REQUIRED_HITS is static and outlives the server, so the lower value one
        // test sets is put back to 3 here.
        AbilityConfig.CRAFTING_CHAOS_REQUIRED_HITS = 3;
    }

    private static void said(CraftPlayer player, String text) {
        List<String> messages = TestServer.messages(player);
        // The failure message is a supplier, so the message list is only turned into text when the
        // check fails.
        assertTrue(messages.stream().anyMatch(line -> line.contains(text)), () -> player.getName() + " was not told '" + text + "': " + messages);
    }

    private EntityDamageByEntityEvent hit(CraftPlayer damager, CraftPlayer damaged) {
        // server.call passes the event through the plug-in's listeners and returns it, so callers
        // can check isCancelled; each hit is ENTITY_ATTACK with damage 1.0.
        return server.call(new EntityDamageByEntityEvent(damager, damaged, DamageCause.ENTITY_ATTACK, 1.0));
    }

    private static void wear(CraftPlayer player, String material) {
        // setArmorContents takes boots, leggings, chestplate and helmet in that order; material is
        // a prefix such as "IRON", and a prefix with no matching armour makes valueOf throw.
        player.getInventory().setArmorContents(new ItemStack[] {
                new ItemStack(Material.valueOf(material + "_BOOTS")), new ItemStack(Material.valueOf(material + "_LEGGINGS")),
                new ItemStack(Material.valueOf(material + "_CHESTPLATE")), new ItemStack(Material.valueOf(material + "_HELMET"))});
    }

    /** The item a command put in the player's inventory. */
    private static ItemStack given(CraftPlayer player) {
        // Returns the first slot that holds a real item, which is the given item only while
        // nothing else is in the inventory; an empty inventory fails the test and lists the
        // player's messages.
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && item.getType() != Material.AIR) {
                return item;
            }
        }
        throw new AssertionError("nothing given: " + TestServer.messages(player));
    }

    private static boolean has(CraftPlayer player, PotionEffectType type) {
        return player.getActivePotionEffects().stream().anyMatch(effect -> effect.getType().equals(type));
    }

    @Test
    void aFullSetTurnsAClassOnAndTakingItOffTurnsItOff() {
        wear(alice, "IRON");
        // Forty ticks let the class check see the new armour and apply the class.
        server.tick(40);
        said(alice, "Class: Miner --> Enabled!");
        assertTrue(has(alice, PotionEffectType.FAST_DIGGING));

        // An array of four nulls removes every armour piece.
        alice.getInventory().setArmorContents(new ItemStack[4]);
        server.tick(40);
        said(alice, "Class: Miner --> Disabled!");
        assertTrue(server.api().get(IPvPClassHandler.class).getEquiptClass(alice).isEmpty());
        // All three effects must be gone, not only the digging effect that showed the class was
        // on.
        assertFalse(has(alice, PotionEffectType.FAST_DIGGING));
        assertFalse(has(alice, PotionEffectType.NIGHT_VISION));
        assertFalse(has(alice, PotionEffectType.FIRE_RESISTANCE));
    }

    @Test
    void anArcherRightClickingSugarGetsSpeedAndUsesIt() {
        wear(alice, "LEATHER");
        server.tick(40);
        alice.teleport(new Location(alice.getWorld(), 3000, 70, 3000));
        alice.setItemInHand(new ItemStack(Material.SUGAR, 2));
        // ClaimWand.click from the team tests fires a right click in the air for Alice.
        ClaimWand.click(server, alice, Action.RIGHT_CLICK_AIR, 0, 0);
        // Speed must come with amplifier 3, and one of the two sugars must be used up.
        assertTrue(alice.getActivePotionEffects().stream().anyMatch(effect -> effect.getType().equals(PotionEffectType.SPEED)
                && effect.getAmplifier() == 3), () -> TestServer.messages(alice).toString());
        assertEquals(1, alice.getItemInHand().getAmount());
    }

    @Test
    void aRogueBackstabsFromBehindWithAGoldenSword() {
        wear(alice, "CHAINMAIL");
        server.tick(40);
        alice.setItemInHand(new ItemStack(Material.GOLD_SWORD));
        // Bob's default yaw 0 faces +z, away from Alice one block behind him at z 3000; the next
        // test turns him to yaw 180 so he faces her.
        bob.teleport(new Location(bob.getWorld(), 3000, 70, 3001));
        alice.teleport(new Location(alice.getWorld(), 3000, 70, 3000));

        // A backstab cancels the hit event and applies its own damage, which leaves Bob at 13.0
        // health, and it uses up the golden sword.
        assertTrue(hit(alice, bob).isCancelled());
        assertEquals(13.0, bob.getHealth());
        assertFalse(alice.getInventory().contains(Material.GOLD_SWORD));
    }

    @Test
    void aRogueHittingFromTheFrontIsToldTheBackstabFailed() {
        wear(alice, "CHAINMAIL");
        server.tick(40);
        alice.setItemInHand(new ItemStack(Material.GOLD_SWORD));
        bob.teleport(new Location(bob.getWorld(), 3000, 70, 3001, 180, 0));
        alice.teleport(new Location(alice.getWorld(), 3000, 70, 3000));

        hit(alice, bob);
        assertTrue(TestServer.messages(alice).contains("Backstab failed!"), () -> TestServer.messages(alice).toString());
    }

    @Test
    void shardsMakeArmourIntoAnArmourClassSet() {
        // Alice gets five shards of the casper kind and then holds them on her cursor, with the
        // rest of her inventory cleared.
        server.command(alice, "armorclass giveshard Alice casper 5");
        ItemStack shard = given(alice);
        alice.getInventory().clear();
        alice.setItemOnCursor(shard);
        ItemStack[] pieces = {new ItemStack(Material.DIAMOND_BOOTS), new ItemStack(Material.DIAMOND_LEGGINGS),
                new ItemStack(Material.DIAMOND_CHESTPLATE), new ItemStack(Material.DIAMOND_HELMET)};
        // Each piece is swapped with the cursor in slot 9 and then read back from the slot,
        // because the shard's effect is on the item the slot now holds.
        for (int i = 0; i < pieces.length; i++) {
            alice.getInventory().setItem(9, pieces[i]);
            server.call(new InventoryClickEvent(alice.getOpenInventory(), SlotType.CONTAINER, 9, ClickType.LEFT, InventoryAction.SWAP_WITH_CURSOR));
            pieces[i] = alice.getInventory().getItem(9);
        }
        said(alice, "shard has been applied!");
        // Five shards less four pieces leaves 1, so each piece used exactly one shard.
        assertEquals(1, alice.getItemOnCursor().getAmount());

        // Wearing the four marked pieces together makes the armour class equip.
        alice.getInventory().setArmorContents(pieces);
        server.tick(40);
        said(alice, "You have equipped the");
    }

    @Test
    void theScramblerShufflesTheHotbarOnTheThirdHitThenWaits() {
        server.command(alice, "ability give Alice SCRAMBLER 2");
        alice.setItemInHand(given(alice));
        // Slots 1 to 8 get items from the Material enum at index slot * 3 + 1 (slot 1 gives index
        // 4), so the hotbar holds distinct items whose order can be compared.
        for (int slot = 1; slot < 9; slot++) {
            bob.getInventory().setItem(slot, new ItemStack(Material.values()[slot * 3 + 1]));
        }
        List<ItemStack> before = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            before.add(bob.getInventory().getItem(slot));
        }

        hit(alice, bob);
        hit(alice, bob);
        // After two hits Alice is told one hit is left, so the third hit is the one that
        // scrambles.
        said(alice, "You have to hit Bob 1 more time(s)!");
        hit(alice, bob);
        said(alice, "You have scrambled Bob's hotbar.");
        List<ItemStack> after = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            after.add(bob.getInventory().getItem(slot));
        }
        // List equality compares slot by slot, so items that moved make the two lists differ.
        assertNotEquals(before, after);
        // The scrambler stack went from 2 to 1, so only one item was used.
        assertEquals(1, alice.getItemInHand().getAmount());

        // Three more hits during the wait get a reply containing "for" and use no second item.
        hit(alice, bob);
        hit(alice, bob);
        hit(alice, bob);
        said(alice, "for");
        assertEquals(1, alice.getItemInHand().getAmount());
    }

    @Test
    void theKitSwapperWithoutAFullSetRefusesWithoutACooldown() {
        alice.teleport(new Location(alice.getWorld(), 3000, 70, 3000));
        server.command(alice, "ability give Alice KIT_SWAPPER 1");
        alice.setItemInHand(given(alice));

        // Both clicks give the same refusal; if a refused use started a cooldown, the second click
        // would get a different reply, so a count of 2 shows none began.
        ClaimWand.click(server, alice, Action.RIGHT_CLICK_AIR, 0, 0);
        ClaimWand.click(server, alice, Action.RIGHT_CLICK_AIR, 0, 0);
        assertEquals(2, TestServer.messages(alice).stream().filter(line -> line.equals("You are not wearing a full set.")).count(),
                () -> TestServer.messages(alice).toString());
    }

    @Test
    void theNinjaStarTakesThePlayerToWhoeverHitThemLast() {
        alice.teleport(new Location(alice.getWorld(), 3000, 70, 3000));
        bob.teleport(new Location(bob.getWorld(), 3020, 70, 3020));
        server.command(alice, "ability give Alice NINJA_STAR 1");
        alice.setItemInHand(given(alice));

        // The first use comes before anyone has hit Alice and is refused.
        ClaimWand.click(server, alice, Action.RIGHT_CLICK_AIR, 0, 0);
        said(alice, "No player has hit you within the last 30 seconds.");

        // Bob's hit makes him Alice's last attacker, and using the star then tells Bob he is
        // blocked from pearls for five seconds.
        hit(bob, alice);
        ClaimWand.click(server, alice, Action.RIGHT_CLICK_AIR, 0, 0);
        said(bob, "You may not use an enderpearl or timewarp for the next 5 seconds...");
        // 20 * 31 ticks are 31 seconds of server time; after them Alice must stand at Bob's x of
        // 3020.
        server.tick(20 * 31);
        assertEquals(3020, alice.getLocation().getBlockX(), () -> TestServer.messages(alice).toString());
    }

    @Test
    void craftingChaosTakesTheConfiguredNumberOfHits() {
        // With the required hits lowered to 2, the first hit leaves one more and the second one
        // applies the effect.
        AbilityConfig.CRAFTING_CHAOS_REQUIRED_HITS = 2;
        server.command(alice, "ability give Alice CRAFTING_CHAOS 1");
        alice.setItemInHand(given(alice));

        hit(alice, bob);
        said(alice, "You have to hit Bob 1 more times!");
        hit(alice, bob);
        said(bob, "You have been hit with the");
        assertFalse(alice.getInventory().contains(Material.WORKBENCH));
    }

    @Test
    void antiBlockUpStopsPlatesAndDoorsForAnEmptyHandToo() {
        alice.teleport(new Location(alice.getWorld(), 3000, 70, 3000));
        bob.teleport(new Location(bob.getWorld(), 3001, 70, 3000));
        server.command(alice, "ability give Alice ANTI_BLOCK_UP 1");
        alice.setItemInHand(given(alice));
        // Three hits put the effect on Bob, who is then told he may not place, break or interact
        // with blocks.
        hit(alice, bob);
        hit(alice, bob);
        hit(alice, bob);
        said(bob, "You may not place/break/interact with blocks");

        Block plate = bob.getWorld().getBlockAt(3001, 70, 3000);
        plate.setType(Material.STONE_PLATE);
        // A null item is an empty hand; stepping on the plate (PHYSICAL) and right-clicking the
        // door must both be cancelled even with nothing held.
        assertTrue(server.call(new PlayerInteractEvent(bob, Action.PHYSICAL, null, plate, BlockFace.SELF)).isCancelled());
        Block door = bob.getWorld().getBlockAt(3002, 70, 3000);
        door.setType(Material.WOODEN_DOOR);
        assertTrue(server.call(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_BLOCK, null, door, BlockFace.WEST)).isCancelled());
        said(bob, "You cannot interact with Wooden Doors");
    }
}
