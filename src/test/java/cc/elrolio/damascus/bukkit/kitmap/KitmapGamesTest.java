/*
 * Tests the kit-map modes that players start by command: duels, gem flips, the daily kit and kit
 * mastery upgrades, each on a TestServer in a temporary folder. The file also provides static
 * helpers that KitmapEventsTest reuses. plain and last turn configured templates and received chat
 * into the same stripped form, click sends a left-click event on the player's open menu, slotOf
 * finds an item's slot in that menu, and createKit makes a kit from a throwaway op's inventory.
 * Duel tests set DuelConfig.COUNTDOWN_SECONDS to zero through the start lambda, and the value
 * captured in a field is written back after each test.
 */
package cc.elrolio.damascus.bukkit.kitmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.duel.handler.IDuelHandler;
import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.api.kitmastery.handler.IKitMasteryHandler;
import cc.elrolio.damascus.bukkit.config.DailyKitConfig;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The kit-map modes, each reached by a player's command on the plug-in as it starts on a kit map. */
class KitmapGamesTest {

    @TempDir
    File folder;

    /**
     * JUnit makes a new instance for each test, so this reads the static before that test changes
     * it, and defaults() restores it from here.
     */
    private final int countdown = DuelConfig.COUNTDOWN_SECONDS;

    @AfterEach
    void defaults() {
        DuelConfig.COUNTDOWN_SECONDS = countdown;
    }

    /**
     * The template goes through CC.chat, then each § and the character after it are removed,
     * giving the text that the player message lists hold for comparison.
     */
    static String plain(String message) {
        return CC.chat(message).replaceAll("§.", "");
    }

    /**
     * Returns null when the player has received nothing, so a comparison fails with a null value
     * and not with an index error.
     */
    static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Builds a left-click PICKUP_ALL on the given raw slot of the player's open view and sends it
     * through server.call, so plugin listeners handle it as a menu click.
     */
    static void click(TestServer server, CraftPlayer player, int slot) {
        server.call(new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER, slot,
                ClickType.LEFT, InventoryAction.PICKUP_ALL));
    }

    /** The slot of the open menu that shows the given item. */
    static int slotOf(CraftPlayer player, Material type) {
        // Only the top inventory is searched, so slots are counted from the menu's first slot, the
        // same numbering that click uses; the first matching slot wins.
        ItemStack[] contents = player.getOpenInventory().getTopInventory().getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null && contents[slot].getType() == type) {
                return slot;
            }
        }
        // If no slot holds the type, the test fails with a message naming the type and the menu's
        // title.
        throw new AssertionError("no " + type + " in " + player.getOpenInventory().getTitle());
    }

    @Test
    void aDuelFromChallengeToTheLethalHitAndBack() throws Exception {
        // A zero countdown lets the duel start right on accept, so no ticking is needed before the
        // position check.
        try (TestServer server = TestServer.start(folder, () -> DuelConfig.COUNTDOWN_SECONDS = 0)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            // The arena is created where the admin stands at x=100; the challenger is later
            // checked to be at that x.
            admin.teleport(new Location(admin.getWorld(), 100, 64, 100));
            server.command(admin, "duel createarena Pit");
            // Spawn 2 is set ten blocks away at x=110.
            admin.teleport(new Location(admin.getWorld(), 110, 64, 100));
            server.command(admin, "duel setspawn Pit 2");

            CraftPlayer challenger = server.join("Challenger");
            CraftPlayer target = server.join("Target");
            // Three diamonds mark the inventory so it can be checked for restoration after the
            // duel.
            challenger.getInventory().addItem(new ItemStack(Material.DIAMOND, 3));
            // The position before the duel, which the challenger should return to after the end
            // delay.
            Location before = challenger.getLocation();
            // Challenging oneself with a zero wager is refused with SELF_MESSAGE.
            server.command(challenger, "duel Challenger 0");
            assertEquals(plain(DuelConfig.SELF_MESSAGE), last(challenger));
            server.command(challenger, "duel Target 0");
            server.command(target, "duel accept Challenger");
            // After the accept, the challenger is expected at x=100; on failure the target's chat
            // history is shown.
            assertEquals(100.0D, challenger.getLocation().getX(), TestServer.messages(target).toString());

            // Only the listed commands work during the duel.
            challenger.chat("/spawn");
            assertEquals(plain(DuelConfig.COMMAND_BLOCKED_MESSAGE), last(challenger));

            // The blow that would kill ends the duel; after the delay both are back with what they carried.
            challenger.getInventory().clear();
            // The hit would be lethal, but the duel ends it: the target stays alive and the end
            // message names winner and loser.
            target.damage(100.0D, challenger);
            assertFalse(target.isDead());
            assertEquals(plain(DuelConfig.END_MESSAGE.replace("%winner%", "Challenger").replace("%loser%", "Target")), last(target));
            // END_DELAY_TICKS is cast to int for tick, and one extra tick makes sure the delay has
            // passed.
            server.tick((int) DuelConfig.END_DELAY_TICKS + 1);
            assertEquals(before.getX(), challenger.getLocation().getX());
            assertTrue(challenger.getInventory().contains(Material.DIAMOND, 3));
        }
    }

    @Test
    void aWageredDuelWonBeforeTheHandlerUnloadsIsNotRefunded() throws Exception {
        // Arena and spawn are set at the admin's join position, because only the payout is checked
        // here.
        try (TestServer server = TestServer.start(folder, () -> DuelConfig.COUNTDOWN_SECONDS = 0)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            server.command(admin, "duel createarena Pit");
            server.command(admin, "duel setspawn Pit 2");
            CraftPlayer challenger = server.join("Challenger");
            CraftPlayer target = server.join("Target");
            IGemHandler gems = server.api().get(IGemHandler.class);
            gems.add(challenger.getUniqueId(), 100L);
            gems.add(target.getUniqueId(), 100L);
            // Each player staked 100, so the pot is 200.
            server.command(challenger, "duel Target 100");
            server.command(target, "duel accept Challenger");
            target.damage(100.0D, challenger);

            // The winner already holds the pot when the handler unloads during the end delay.
            server.api().get(IDuelHandler.class).unload();
            server.tick((int) DuelConfig.END_DELAY_TICKS + 1);
            // The winner started with 100, staked it and holds the 200 pot; the loser is left at
            // 0, with no refund of either stake.
            assertEquals(200L, gems.getBalance(challenger.getUniqueId()));
            assertEquals(0L, gems.getBalance(target.getUniqueId()));
        }
    }

    @Test
    void aGemFlipIsPaidFromTheWagersAndRefusedOutOfRange() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer alice = server.join("Alice");
            CraftPlayer bob = server.join("Bob");
            IGemHandler gems = server.api().get(IGemHandler.class);
            server.command(alice, "gemflip create 100");
            // With no gems at all, creating a wager of 100 is refused.
            assertTrue(last(alice).startsWith("You do not have enough"), last(alice));

            gems.add(alice.getUniqueId(), 100L);
            gems.add(bob.getUniqueId(), 100L);
            server.command(alice, "gemflip create 5");
            // 5 is under the range; the placeholders are expected to render as 10 and 100000.
            assertEquals(plain(GemFlipConfig.OUT_OF_RANGE_MESSAGE.replace("%min%", "10").replace("%max%", "100000")), last(alice));
            server.command(alice, "gemflip create 100");
            // Creating a wager is broadcast to other players, here Bob.
            assertTrue(TestServer.messages(bob).contains("Gem Flip - Alice created a wager of 100 Gems, use /gemflip to accept it."));

            // Accepting from the list takes both stakes; the winner gets the pot.
            server.command(bob, "gemflip list");
            // The wager shows as a skull in the list menu; clicking it accepts Alice's wager.
            click(server, bob, slotOf(bob, Material.SKULL_ITEM));
            long alices = gems.getBalance(alice.getUniqueId());
            // The winner is random, so either split passes: each staked 100, and the winner holds
            // 200 while the loser holds 0.
            assertTrue(alices == 0L && gems.getBalance(bob.getUniqueId()) == 200L
                    || alices == 200L && gems.getBalance(bob.getUniqueId()) == 0L, TestServer.messages(bob).toString());
        }
    }

    /** An admin makes a kit from what they carry, as the kit command does. */
    static void createKit(TestServer server, String name) throws Exception {
        // Each call joins a player named KitAdmin with two diamonds, so every kit made this way
        // holds those two diamonds.
        CraftPlayer admin = server.join("KitAdmin");
        admin.setOp(true);
        admin.getInventory().addItem(new ItemStack(Material.DIAMOND, 2));
        server.command(admin, "kit create " + name);
        // Clearing afterwards keeps the admin's diamonds out of any later kit made from the same
        // player.
        admin.getInventory().clear();
    }

    @Test
    void theDailyKitIsClaimedOncePerDay() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer player = server.join("Player");
            server.command(player, "dailykit");
            // Slot 49 is the claim entry; no kit named FIXED_KIT exists yet, so the claim fails
            // with NO_KIT_MESSAGE.
            click(server, player, 49);
            assertEquals(plain(DailyKitConfig.NO_KIT_MESSAGE), last(player));

            // Once the kit exists, a claim gives its two diamonds.
            createKit(server, DailyKitConfig.FIXED_KIT);
            server.command(player, "dailykit");
            click(server, player, 49);
            assertTrue(player.getInventory().contains(Material.DIAMOND, 2), TestServer.messages(player).toString());
            // Cleared so that a second grant would show up as new diamonds.
            player.getInventory().clear();
            // The dk alias on the same day yields nothing, so no diamond reaches the emptied
            // inventory.
            server.command(player, "dk");
            click(server, player, 49);
            assertFalse(player.getInventory().contains(Material.DIAMOND));
        }
    }

    @Test
    void aKitUpgradeCostsItsNextLevelInGems() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            createKit(server, "Archer");
            CraftPlayer player = server.join("Player");
            IGemHandler gems = server.api().get(IGemHandler.class);
            IKitMasteryHandler mastery = server.api().get(IKitMasteryHandler.class);

            // The first upgrade in the menu is the default "health" one, 500 gems per level.
            server.command(player, "kit upgrades Archer");
            // Slot 10 is the first upgrade; with no gems the message reports the 500 cost and the
            // currency's display name.
            click(server, player, 10);
            assertEquals(plain(KitMasteryConfig.INSUFFICIENT_FUNDS_MESSAGE.replace("%cost%", "500")
                    .replace("%currency%", gems.getDisplayName())), last(player));
            // 1200 gems: enough for level one (500), not for level two (1000).
            gems.add(player.getUniqueId(), 1200L);
            click(server, player, 10);
            assertEquals(1, mastery.getLevel(player.getUniqueId(), "Archer", "health"));
            // 1200 - 500 = 700 left after the first level.
            assertEquals(700L, gems.getBalance(player.getUniqueId()));
            // Level two costs twice as much.
            click(server, player, 10);
            // Level two would cost 1000, which is more than 700, so the balance is unchanged.
            assertEquals(700L, gems.getBalance(player.getUniqueId()));

            // An effect lasts only while its kit is equipped.
            gems.add(player.getUniqueId(), 2500L);
            click(server, player, slotOf(player, Material.IRON_CHESTPLATE));
            createKit(server, "Bard");
            server.command(player, "kit Archer");
            assertTrue(player.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE), TestServer.messages(player).toString());
            server.command(player, "kit Bard");
            // Switching to the Bard kit removes the Archer kit's resistance effect.
            assertFalse(player.hasPotionEffect(PotionEffectType.DAMAGE_RESISTANCE));
        }
    }

    /**
     * Order follows Bukkit's armour array, boots first and helmet last; Material.valueOf throws
     * for a name with no matching material.
     */
    static ItemStack[] armour(String material) {
        return Stream.of("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").map(piece -> new ItemStack(Material.valueOf(material + "_" + piece)))
                .toArray(ItemStack[]::new);
    }

    /**
     * The speed effect from the archer class ends when the Diamond kit is equipped, while the
     * Diamond kit's mastery resistance stays on.
     */
    @Test
    void aMasteryEffectStaysOnWhenThePreviousKitsClassComesOff() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("KitAdmin");
            admin.setOp(true);
            // The Archer kit is made of leather armour, and the Diamond kit below of diamond
            // armour.
            admin.getInventory().setArmorContents(armour("LEATHER"));
            server.command(admin, "kit create Archer");
            admin.getInventory().setArmorContents(armour("DIAMOND"));
            server.command(admin, "kit create Diamond");
            CraftPlayer player = server.join("Player");
            // 2500 gems pay for the chestplate upgrade on the Diamond kit.
            server.api().get(IGemHandler.class).add(player.getUniqueId(), 2500L);
            server.command(player, "kit upgrades Diamond");
            click(server, player, slotOf(player, Material.IRON_CHESTPLATE));

            // The archer class comes on with the Archer kit's armour and off once the Diamond kit's is worn.
            server.command(player, "kit Archer");
            // 40 ticks, two seconds, give the class check time to apply speed.
            server.tick(40);
            assertTrue(player.hasPotionEffect(PotionEffectType.SPEED), TestServer.messages(player).toString());
            // Armour slots are emptied first, so the armour worn afterwards is the Diamond kit's.
            player.getInventory().setArmorContents(null);
            server.command(player, "kit Diamond");
            server.tick(40);
            assertFalse(player.hasPotionEffect(PotionEffectType.SPEED));
            // Resistance from the Diamond kit's upgrade must be present at amplifier 0, the lowest
            // level.
            assertTrue(player.getActivePotionEffects().stream().anyMatch(effect -> effect.getType().equals(PotionEffectType.DAMAGE_RESISTANCE)
                    && effect.getAmplifier() == 0), TestServer.messages(player).toString());
        }
    }
}
